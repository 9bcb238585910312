/*
 * Streams the file stored on a Ksiazka back to the client, named after its title and typed by its
 * TypPlik. No body is written when there is no positive ksiazkaId, or when the record lacks file
 * bytes or a type.
 */
package controller;

import domain.Ksiazka;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.bind.annotation.RequestMapping;

import service.KsiazkaService;

@Controller
public class PlikController 
  {
  @Autowired
  KsiazkaService ksiazkaService;

  @RequestMapping("/ksiazka/plik.html")
  public void pobierzPlik(HttpServletRequest request,HttpServletResponse response)
    {
    Ksiazka ksiazka=null;
    String encodedFileName=null;
    int ksiazkaId=ServletRequestUtils.getIntParameter(request,"ksiazkaId",-1);
    // ksiazkaId defaults to -1 when absent, so any value below 1 stops here.
    if(ksiazkaId<1) return;
    ksiazka=ksiazkaService.get(ksiazkaId);
    if(ksiazka.getPlik()==null || ksiazka.getTypPlik()==null) return;

    String userAgent = request.getHeader("User-Agent");
    // The title "Ala" becomes "=?UTF-8?B?QWxh?=" in the Base64 branch, while "Ala ma" is
    // URL-encoded as "Ala+ma".
    try
      {
      // MSIE and Opera get a URL-encoded name, other clients an RFC 2047 encoded word
      if(userAgent!=null && (userAgent.contains("MSIE") || userAgent.contains("Opera")))
        encodedFileName=URLEncoder.encode(ksiazka.getTytul(),"UTF-8");
      else
        encodedFileName="=?UTF-8?B?"+new String(Base64.encodeBase64(ksiazka.getTytul().getBytes("UTF-8")),"UTF-8")+"?=";

      // Headers are set before the first write, because writing and flushing commit the response.
      OutputStream o = response.getOutputStream();
      response.setCharacterEncoding("UTF-8");
      response.setContentType(ksiazka.getTypPlik().getOpisResponse());
      // The TypPlik label is appended after a dot as the file name's extension.
      response.setHeader("Content-Disposition", "inline; filename="+encodedFileName+"."+ksiazka.getTypPlik().getLabel());
      if (ksiazka.getPlik() != null)
        o.write(ksiazka.getPlik());
      o.flush();
      o.close();
      }
    catch(IOException e)
      {}
    }
  }
