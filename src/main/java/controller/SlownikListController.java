/*
 * Lists the active Slownik entries of one kind, chosen by the "typ" request parameter. TypSlownik
 * maps that parameter both to the entity class queried through a Preselection and to the label
 * shown in the view.
 */
package controller;

import domain.commons.Preselection;
import domain.enumType.TypSlownik;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

import service.SlownikService;

@Controller
public class SlownikListController
  {
  private static final String FORM_VIEW= "slownik/slownikList";
  @Autowired
  SlownikService slownikService;

  @RequestMapping(method=RequestMethod.GET,value="/slownik/slownikList.html")
  public String getForm(Model model, HttpServletRequest request)
    {
    String typ=ServletRequestUtils.getStringParameter(request,"typ",null);

    // The queried class comes from TypSlownik.getKlasa(typ), and setActive(true) limits the
    // results to active entries.
    Preselection preselection=new Preselection(TypSlownik.getKlasa(typ));
    preselection.setActive(true);
    model.addAttribute("slownikList",slownikService.findByCriteria(preselection));
    model.addAttribute("typ",TypSlownik.getTyp(typ).getLabel());

    return(FORM_VIEW);
    }
  }
