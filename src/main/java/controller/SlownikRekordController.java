/*
 * Creates or edits a single Slownik entry of any kind. The GET handler builds a SlownikCommand in
 * one of two ways: from a stored entry plus the type derived from it, or from a new object for the
 * requested type. The command is kept in the session until the POST. The POST saves only on
 * "Zapisz", then always clears the session and returns to the list for the same type.
 */
package controller;

import commons.editor.DateEditor;
import commons.editor.EntityEditor;

import domain.Slownik;
import domain.enumType.TypSlownik;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;

import service.SlownikService;

@Controller
@SessionAttributes(types = SlownikCommand.class)
public class SlownikRekordController implements ApplicationContextAware
  {
  private static final String FORM_VIEW= "slownik/slownikRekord";
  private static final String LIST_VIEW= "slownikList.html";

  private ApplicationContext applicationContext;
  @Autowired
  SlownikService slownikService;

  @InitBinder
  public void initialization(WebDataBinder binder)
    {
    binder.registerCustomEditor(Slownik.class,new EntityEditor(applicationContext,"slownikService"));
    // The date editor applies only to the property named dataZakonczeniaKursu; other Date fields
    // keep the default binding.
    binder.registerCustomEditor(Date.class,"dataZakonczeniaKursu", new DateEditor());
    }

  @RequestMapping(method=RequestMethod.GET,value="/slownik/slownikRekord.html")
  public String getForm(Model model, HttpServletRequest request)
    {
    String typ;
    SlownikCommand  slownikCommand=new SlownikCommand();
    int slownikId=ServletRequestUtils.getIntParameter(request,"id",-1);
    // A positive id loads the entry and reads its type from the object itself; otherwise the "typ"
    // parameter decides both the new object and its type.
    if(slownikId>0)
      {
      slownikCommand.setSlownik(slownikService.get(slownikId));
      slownikCommand.setTyp(TypSlownik.getTyp(slownikCommand.getSlownik()));
      }
    else
      {
      typ=ServletRequestUtils.getStringParameter(request,"typ",null);
      slownikCommand.setSlownik(TypSlownik.getObiekt(typ));
      slownikCommand.setTyp(TypSlownik.getTyp(typ));
      }
    model.addAttribute("slownikCommand",slownikCommand);
    return(FORM_VIEW);
    }

  @RequestMapping(method=RequestMethod.POST,value="/slownik/slownikRekord.html")
  public String submitForm(Model model, HttpServletRequest request, HttpServletResponse response,
                           @ModelAttribute("slownikCommand")SlownikCommand slownikCommand,
                           BindingResult bindingResult, SessionStatus sessionStatus)
    {
    // The action comes from the "obsluga" parameter; any value other than "Zapisz", or none,
    // discards the edits.
    String akcja=ServletRequestUtils.getStringParameter(request,"obsluga",null);
    if("Zapisz".equals(akcja))
      {
      slownikService.zapiszSlownik(slownikCommand.getSlownik());
      }
    // Runs for every action, so a cancelled edit also leaves no command in the session.
    sessionStatus.setComplete();
    // The type label goes back as "typ", so the list shown afterwards is of the same kind as the
    // edited entry.
    return("redirect:"+LIST_VIEW+"?typ="+slownikCommand.getTyp().getLabel());
    }

  public void setApplicationContext(ApplicationContext applicationContext)
    {
    this.applicationContext = applicationContext;
    }
  }
