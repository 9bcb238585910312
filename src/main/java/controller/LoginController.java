/*
 * Maps two GET addresses to fixed view names, one for the login page and one for the access-denied
 * page. Both handlers add nothing to the model and ignore the request.
 */
package controller;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class LoginController
  {
  private static final String FORM_VIEW_LOGOWANIE= "logowanie";
  private static final String FORM_VIEW_ACCESS= "accessDenied";

  @RequestMapping(method=RequestMethod.GET,value="/logowanie.html")
  public String getForm(Model model, HttpServletRequest request)
    {
    return(FORM_VIEW_LOGOWANIE);
    }

  @RequestMapping(method=RequestMethod.GET,value="/accessDenied.html")
  public String getAccessDeniedForm(Model model, HttpServletRequest request)
    {
    return(FORM_VIEW_ACCESS);
    }
  }
