/*
 * Spring MVC controller for the book list page and for borrowing a book from it. Both handlers
 * share the session-held ksiazkaPreselection and finish in referenceData. referenceData turns the
 * search phrase, sort and page into query state, queries KsiazkaService, and puts a PartialList
 * into the model as ksiazkaList. The borrow handler first calls KsiazkaService.wypozycz with the
 * book id and the logged-in user's id, then shows the list again.
 */
package controller;

import dao.commons.criteria.StringLikeCriterion;

import domain.Ksiazka;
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

import service.KsiazkaService;
import service.UzytkownikService;

/**
 * Session attributes by type keep any Preselection, including the search phrase, across requests,
 * so both handlers see the same state.
 */
@Controller
@SessionAttributes(types = Preselection.class)
public class KsiazkaListController 
{
	private static final String FORM_VIEW = "ksiazka/ksiazkaList";
	
	@Autowired
	KsiazkaService ksiazkaService;
	@Autowired
	UzytkownikService uzytkownikService;
	
	public KsiazkaListController() 
	{
		// Brak metod konstruktora klasy
	}

	@RequestMapping("/ksiazka/ksiazkaList.html")
    public String getForm(Model model, HttpServletRequest request, HttpServletResponse response, 
    										@ModelAttribute("ksiazkaPreselection") Preselection preselection, 
    										BindingResult bindingResult, SessionStatus sessionStatus) 
    {
		referenceData(model, preselection, request);
		return FORM_VIEW;
	}
	
	/**
	 * Target of the Wypożycz links rendered in the list. It returns the same list view, so the
	 * list is shown again after borrowing.
	 */
	@RequestMapping("/ksiazka/ksiazkaWypozycz.html")
    public String wypozycz(Model model, HttpServletRequest request, HttpServletResponse response, 
    										@ModelAttribute("ksiazkaPreselection") Preselection preselection, 
    										BindingResult bindingResult, SessionStatus sessionStatus) 
    {
		// A missing or non-numeric id falls back to -1. Any id of 0 or less skips the borrow call,
		// and the page only reloads the list.
		int ksiazkaId = ServletRequestUtils.getIntParameter(request, "id", -1);
		
		// Sprawdzenie parametrów do operacji wypożyczenia
		if (ksiazkaId > 0)
		{
			ksiazkaService.wypozycz(ksiazkaId, uzytkownikService.getZalogowanyUzytkownik().getId());
		}
		referenceData(model, preselection, request);
		return FORM_VIEW;
	}
	
    /**
     * Spring calls this only when the session lacks ksiazkaPreselection; it starts as active and
     * targets Ksiazka.
     */
    @ModelAttribute("ksiazkaPreselection")
    public Preselection formBackingObject() 
    {
    	Preselection preselection = new Preselection(Ksiazka.class);
    	preselection.setActive(true);
        return preselection;
    }
    
    /**
     * Any integer in display-tag's export parameter means export; an absent or unparsable value
     * gives -1 and means a normal page view.
     */
    public boolean isExport(HttpServletRequest request)
    {
    	int paramExport = ServletRequestUtils.getIntParameter(request, TableTagParameters.PARAMETER_EXPORTING, -1);
    	if (paramExport != -1)
    		return true;
    	else
    		return false;
    }

	protected void referenceData(Model model, Object command, HttpServletRequest request) 
    {
		Preselection preselection = (Preselection)command;
		
		preselection.getCriteriaList().clear();
		// Criteria are rebuilt from the session's search phrase on each request. When the phrase
		// has text, one like-criterion on tytul is added; a blank or null phrase lists books with
		// no title filter.
		if (StringUtils.hasText(preselection.getSzukanyWyraz()))
			preselection.getCriteriaList().add(new StringLikeCriterion("tytul", "tytul", preselection.getSzukanyWyraz()));

        String sort = ServletRequestUtils.getStringParameter(request, "sort", null);
        String dir = ServletRequestUtils.getStringParameter(request, "dir", null);
        // A new sort column resets to page 0 and row -1. Only dir=asc sorts ascending; any other
        // value sorts descending.
        if (StringUtils.hasText(sort)) 
        {
    		preselection.setSortProperty(sort);
			preselection.setSortAscending("asc".equals(dir));
    		preselection.setCurrentPage(0);
    		preselection.setCurrentRow(-1);
		}

        // Converts the 1-based page parameter to 0-based: page=2 stores 1. Missing or sub-1 values
        // keep the stored page.
        int page = ServletRequestUtils.getIntParameter(request, "page", -1);
        if (page >= 1)
        	preselection.setCurrentPage(page-1);

        // A submitted obsluga parameter, image-button variants included, returns to page 0.
        // Running after the page parameter, it wins over page=N.
        if (WebUtils.hasSubmitParameter(request, "obsluga"))
        	preselection.setCurrentPage(0);

		List<Ksiazka> list = null;
		// Page views pass true and exports pass false to findByCriteria, with the same criteria,
		// sort and page state.
		if (! isExport(request))
			list = ksiazkaService.findByCriteria(preselection, true);
		else
			list = ksiazkaService.findByCriteria(preselection, false);

    	PartialList<Ksiazka> partialList = new PartialList<Ksiazka>(preselection, list);
        model.addAttribute("ksiazkaList", partialList);
    }

}
