/*
 * Edits one Uzytkownik record and handles the actions named by the "obsluga" parameter. The GET
 * handler loads or creates the record, wraps it in a UzytkownikCommand and lets Spring keep it in
 * the session; each POST binds into that command. "Mail" sends a contact message and redisplays
 * the form, "Zapisz" validates and then saves, and "Oddaj" processes a return and reloads the
 * record. Every other value ends the session and goes back to the list. generujDane supplies the
 * Wojewodztwo list before every render of the form.
 */
package controller;

import commons.editor.DateEditor;
import commons.editor.EntityEditor;

import domain.Slownik;
import domain.Uzytkownik;
import domain.Wojewodztwo;
import domain.commons.Preselection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;

import service.KsiazkaService;
import service.SlownikService;
import service.UzytkownikService;
import service.email.jms.BibliotekaMessageSender;

import validator.UzytkownikValidator;

@Controller
@SessionAttributes(types = UzytkownikCommand.class)
public class UzytkownikRekordController implements ApplicationContextAware
  {
  private static final String FORM_VIEW= "uzytkownik/uzytkownikRekord";
  private static final String LIST_VIEW= "uzytkownikList.html";

  private ApplicationContext applicationContext;

  @Autowired
  UzytkownikService uzytkownikService;
  @Autowired
  SlownikService slownikService;
  @Autowired
  KsiazkaService ksiazkaService;

  @Autowired
  BibliotekaMessageSender bibliotekaMessageSender;
  /**
   * Created here rather than injected, so one instance serves every request to this controller.
   */
  UzytkownikValidator uzytkownikValidator=new UzytkownikValidator();

  @InitBinder
  public void initialization(WebDataBinder binder)
    {
    binder.registerCustomEditor(Slownik.class,new EntityEditor(applicationContext,"slownikService"));
    // Only the dataZakonczeniaKursu property gets the date editor.
    binder.registerCustomEditor(Date.class,"dataZakonczeniaKursu", new DateEditor());
    }

  @RequestMapping(method=RequestMethod.GET,value="/uzytkownik/uzytkownikRekord.html")
  public String getForm(Model model, HttpServletRequest request)
    {
    UzytkownikCommand  uzytkownikCommand=new UzytkownikCommand();
    int uzytkownikId=ServletRequestUtils.getIntParameter(request,"id",-1);
    // A missing, zero or negative id opens a blank record.
    if(uzytkownikId>0)
      uzytkownikCommand.setUzytkownik(uzytkownikService.getInitialized(uzytkownikId));
    else
      uzytkownikCommand.setUzytkownik(new Uzytkownik());

    generujDane(model);
    model.addAttribute("uzytkownikCommand",uzytkownikCommand);
    return(FORM_VIEW);
    }

  @RequestMapping(method=RequestMethod.POST,value="/uzytkownik/uzytkownikRekord.html")
  public String submitForm(Model model, HttpServletRequest request, HttpServletResponse response,
                           @ModelAttribute("uzytkownikCommand")UzytkownikCommand uzytkownikCommand,
                           BindingResult bindingResult, SessionStatus sessionStatus)
    {
    int ksiazkaId;
    String akcja=ServletRequestUtils.getStringParameter(request,"obsluga",null);
    if("Mail".equals(akcja))
      {
      // Sends only when the login has text; nothing is saved, and the session command stays for
      // the redisplay.
      if(StringUtils.hasText(uzytkownikCommand.getUzytkownik().getLogin())) bibliotekaMessageSender.kontaktMessage(uzytkownikCommand.getUzytkownik().getLogin());
      generujDane(model);
      return(FORM_VIEW);
      }
    if("Zapisz".equals(akcja))
      {
      uzytkownikValidator.validate(uzytkownikCommand,bindingResult);
      // On errors the form is shown again with the bound values and messages; the command stays in
      // the session.
      if(bindingResult.getErrorCount()>0)
        {
        generujDane(model);
        return(FORM_VIEW);
        }
      // After a successful save, control falls through to the session cleanup and redirect below.
      uzytkownikService.zapiszUzytkownik(uzytkownikCommand.getUzytkownik());
      }
    if("Oddaj".equals(akcja))
      {
      // The "row" parameter carries the id passed to ksiazkaService.oddaj; the return message is
      // sent only for a positive id when oddaj reports true.
      ksiazkaId=ServletRequestUtils.getIntParameter(request,"row",-1);
      if(ksiazkaId>0 && ksiazkaService.oddaj(ksiazkaId))
        bibliotekaMessageSender.zwrotMessage(uzytkownikCommand.getUzytkownik().getLogin());
      // Redirects to this page's GET, which reloads the record by id into a new command; the
      // session is not ended here.
      return("redirect:uzytkownikRekord.html?id="+uzytkownikCommand.getUzytkownik().getId());
      }
    // Reached after a save, and for any unrecognised or missing action, which leaves without
    // saving.
    sessionStatus.setComplete();
    return("redirect:"+LIST_VIEW);
    }

  void generujDane(Model model)
    {
    List<Slownik> wojewodztwoList=new ArrayList<Slownik>();
    Preselection preselection=new Preselection(Wojewodztwo.class);
    preselection.setActive(true);
    wojewodztwoList=slownikService.findByCriteria(preselection);
    model.addAttribute("wojewodztwoList",wojewodztwoList);
    }

  public void setApplicationContext(ApplicationContext applicationContext)
    {
    this.applicationContext = applicationContext;
    }
  }
