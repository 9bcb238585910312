/*
 * Edits one Ksiazka record through a paged form whose KsiazkaCommand is kept in the HTTP session
 * between requests. The GET handler loads or creates the record, wraps it in a command and puts it
 * in the model, so Spring stores the command in the session. Each POST binds into that same
 * command and applies the action named by the "page" parameter. It then either redisplays the form
 * or ends the session and redirects to the list. generujDane must run before every form render,
 * because it supplies the lists and paging values the view reads.
 */
package controller;

import commons.editor.EntityEditor;

import domain.Dzial;
import domain.Ksiazka;
import domain.Slownik;
import domain.Wydawnictwo;
import domain.commons.Preselection;
import domain.enumType.TypPlik;

import java.util.ArrayList;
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
import org.springframework.web.multipart.MultipartRequest;
import org.springframework.web.multipart.support.ByteArrayMultipartFileEditor;

import service.KsiazkaService;
import service.SlownikService;

@Controller
@SessionAttributes(types = KsiazkaCommand.class)
public class KsiazkaRekordController implements ApplicationContextAware
  {
  private static final String FORM_VIEW= "ksiazka/ksiazkaRekord";
  private static final String LIST_VIEW= "ksiazkaList.html";
  /**
   * Titles of the form pages; pageCount below must stay equal to their number, three.
   */
  private static final String[] pageTitle={"Dane","Autorzy","Status"};
  /**
   * Upper page bound passed to pageUp on "Next", and also given to the view.
   */
  private int pageCount=3;

  private ApplicationContext applicationContext;

  @Autowired
  KsiazkaService ksiazkaService;
  @Autowired
  SlownikService slownikService;

  @InitBinder
  public void initialization(WebDataBinder binder)
    {
    // Properties of type Slownik are converted by an EntityEditor built from the application
    // context and a service bean name.
    binder.registerCustomEditor(Slownik.class,new EntityEditor(applicationContext,"slownikService"));
    binder.registerCustomEditor(byte[].class,new ByteArrayMultipartFileEditor());
    }

  @RequestMapping(method=RequestMethod.GET,value="/ksiazka/ksiazkaRekord.html")
  public String getForm(Model model, HttpServletRequest request)
    {
    KsiazkaCommand  ksiazkaCommand=new KsiazkaCommand();
    // A missing id defaults to -1, so only positive ids load an existing record; zero or a
    // negative id starts a blank one.
    int ksiazkaId=ServletRequestUtils.getIntParameter(request,"id",-1);
    if(ksiazkaId>0)
      ksiazkaCommand.setKsiazka(ksiazkaService.getInitialized(ksiazkaId));
    else
      ksiazkaCommand.setKsiazka(new Ksiazka());

    generujDane(model,ksiazkaCommand);
    model.addAttribute("ksiazkaCommand",ksiazkaCommand);
    return(FORM_VIEW);
    }

  @RequestMapping(method=RequestMethod.POST,value="/ksiazka/ksiazkaRekord.html")
  public String submitForm(Model model, HttpServletRequest request, HttpServletResponse response,
                           @ModelAttribute("ksiazkaCommand")KsiazkaCommand ksiazkaCommand,
                           BindingResult bindingResult, SessionStatus sessionStatus)
    {
    // The action name arrives in the "page" parameter, so at most one branch below matches, except
    // "Zapisz", which also ends the session further down.
    String akcja=ServletRequestUtils.getStringParameter(request,"page",null);
    int row=ServletRequestUtils.getIntParameter(request,"row",-1);
    if("Next".equals(akcja)) ksiazkaCommand.pageUp(pageCount);
    if("Prev".equals(akcja)) ksiazkaCommand.pageDown();
    if("ZapiszAutor".equals(akcja)) ksiazkaCommand.zmienAutor();
    // Editing and removing require a row of zero or more; without it the request only redisplays
    // the form.
    if("EdycjaAutor".equals(akcja) && row>-1) ksiazkaCommand.edytujAutor(row);
    if("UsunAutor".equals(akcja) && row>-1) ksiazkaCommand.usunAutor(row);
    if("Zapisz".equals(akcja))
      {
      ksiazkaCommand.setPlik(((MultipartRequest)request).getFile("plik"));
      // Runs only when a file with a non-blank name was sent. The type comes from the text after
      // the last dot: for "notes.pdf", lastIndexOf('.') is 5 and "pdf" is passed. A name without a
      // dot gives -1, so the whole name is passed. With no file, the record keeps its earlier
      // bytes and type.
      if(ksiazkaCommand.getPlik()!=null && StringUtils.hasText(ksiazkaCommand.getPlik().getOriginalFilename()))
        {
        // file type is taken from the extension of the uploaded file name
        ksiazkaCommand.getKsiazka().setTypPlik(TypPlik.get(ksiazkaCommand.getPlik().getOriginalFilename().substring(ksiazkaCommand.getPlik().getOriginalFilename().lastIndexOf('.')+1)));
        try
          {
          ksiazkaCommand.getKsiazka().setPlik(ksiazkaCommand.getPlik().getBytes());
          }
        catch(Exception ex)
          {}
        }
      // Saves the entity held in the session command, so values bound on earlier pages are
      // included.
      ksiazkaService.zapiszKsiazka(ksiazkaCommand.getKsiazka());
      }
    if("Zapisz".equals(akcja) || "Koniec".equals(akcja))
      {
      // Clearing the session attribute makes the next GET start from a freshly built command.
      sessionStatus.setComplete();
      return("redirect:"+LIST_VIEW);
      }
    else
      {
      // The model of a POST starts without the lists, so they are loaded again for the redisplay.
      generujDane(model,ksiazkaCommand);
      return(FORM_VIEW);
      }
    }

  /**
   * Runs two separate Preselection queries, one for active Dzial entries and one for active
   * Wydawnictwo entries. Adds both lists with the page titles, the page count and the command's
   * current page.
   */
  void generujDane(Model model, KsiazkaCommand ksiazkaCommand)
    {
    List<Slownik> dzialList=new ArrayList<Slownik>();
    Preselection preselection=new Preselection(Dzial.class);
    preselection.setActive(true);
    dzialList=slownikService.findByCriteria(preselection);

    List<Slownik> wydawnictwoList=new ArrayList<Slownik>();
    preselection=new Preselection(Wydawnictwo.class);
    preselection.setActive(true);
    wydawnictwoList=slownikService.findByCriteria(preselection);

    model.addAttribute("dzialList",dzialList);
    model.addAttribute("wydawnictwoList",wydawnictwoList);
    model.addAttribute("pageTitleList",pageTitle);
    model.addAttribute("pageCount",pageCount);
    model.addAttribute("page",ksiazkaCommand.getPage());
    }

  public void setApplicationContext(ApplicationContext applicationContext)
    {
    this.applicationContext = applicationContext;
    }
  }
