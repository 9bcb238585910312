/*
 * Shows a paged, sortable list of active Uzytkownik records with a text search on the nazwisko
 * property. The filter, sort and page live in a Preselection that Spring keeps in the session as
 * "uzytkownikPreselection", and each request binds its parameters into it. referenceData turns the
 * search text and paging parameters into query settings, and the service result is wrapped in a
 * PartialList for the view. Nothing here ends the session attribute, so these settings persist
 * across visits.
 */
package controller;

import dao.commons.criteria.StringLikeCriterion;

import domain.Uzytkownik;
import domain.commons.PartialList;
import domain.commons.Preselection;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.displaytag.tags.TableTagParameters;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.StringUtils;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.ServletRequestUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.SessionAttributes;
import org.springframework.web.bind.support.SessionStatus;
import org.springframework.web.util.WebUtils;

import service.UzytkownikService;

@Controller
@SessionAttributes(types = Preselection.class)
public class UzytkownikListController
  {
  private static final String FORM_VIEW= "uzytkownik/uzytkownikList";
  @Autowired
  UzytkownikService uzytkownikService;

  @RequestMapping("/uzytkownik/uzytkownikList.html")
  public String getForm(Model model, HttpServletRequest request, HttpServletResponse response,
                        @ModelAttribute("uzytkownikPreselection")Preselection preselection,
                        BindingResult bindingResult, SessionStatus sessionStatus)
  {
  referenceData(model,preselection,request);
  return(FORM_VIEW);
  }

  @ModelAttribute("uzytkownikPreselection")
  public Preselection formBackingObject()
    {
    // Starting state: active records only, three rows per page.
    Preselection preselection=new Preselection(Uzytkownik.class);
    preselection.setActive(true);
    preselection.setPageSize(3);
    return preselection;
    }

  public boolean isExport(HttpServletRequest request)
    {
    // Any value other than the -1 default means the table export parameter is present.
    int paramExport=ServletRequestUtils.getIntParameter(request,TableTagParameters.PARAMETER_EXPORTING,-1);
    if(paramExport!=-1) return(true);
    return(false);
    }
  protected void referenceData(Model model,Object command, HttpServletRequest request)
  {
  Preselection preselection=(Preselection)command;

  // Criteria are rebuilt on every request, so clearing the search text drops the earlier filter.
  preselection.getCriteriaList().clear();
  if(StringUtils.hasText(preselection.getSzukanyWyraz())) preselection.getCriteriaList().add(new StringLikeCriterion("nazwisko","nazwisko",preselection.getSzukanyWyraz()));
  String sort=ServletRequestUtils.getStringParameter(request, "sort", null);
  String dir=ServletRequestUtils.getStringParameter(request, "dir", null);
  if(StringUtils.hasText(sort))
    {
    // The "label" column sorts by nazwisko. A dir of "asc" gives ascending order, any other value
    // or none gives descending, and a new sort returns to the first page.
    if("label".equals(sort)) sort="nazwisko";
    preselection.setSortProperty(sort);
    preselection.setSortAscending("asc".equals(dir));
    preselection.setCurrentPage(0);
    preselection.setCurrentRow(-1);
    }
  int page = ServletRequestUtils.getIntParameter(request, "page", -1);
  // The "page" parameter is one-based while currentPage is zero-based, so page=3 selects
  // currentPage 2.
  if(page>=1)
    {
    preselection.setCurrentPage(page - 1);
    }
  // Submitting the search form restarts at the first page; this runs after the paging step, so it
  // overrides a "page" value.
  if(WebUtils.hasSubmitParameter(request,"obsluga")) preselection.setCurrentPage(0);
  // The second argument is false only while exporting.
  List<Uzytkownik> list=uzytkownikService.findByCriteria(preselection,!isExport(request));

  PartialList<Uzytkownik> partialList=new PartialList<Uzytkownik>(preselection,list);
  model.addAttribute("uzytkownikList",partialList);
  }
  }
