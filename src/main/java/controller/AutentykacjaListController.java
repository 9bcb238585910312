/*
 * Spring MVC controller for the page listing recorded authentication events, with display-tag
 * sorting, paging and export. The filter state is a session-held Preselection named
 * autentykacjaPreselection, created once by formBackingObject and updated by every request.
 * getForm hands it to referenceData. referenceData folds the sort and page parameters into it,
 * fetches the events through UwierzytelnianieZdarzenieService, and exposes them as
 * autentykacjaList, a PartialList built from the same Preselection.
 */
package controller;

import domain.commons.PartialList;
import domain.commons.Preselection;
import domain.security.UwierzytelnianieZdarzenie;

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

import service.security.UwierzytelnianieZdarzenieService;

/**
 * Because session attributes are matched by type, any Preselection placed in the model survives
 * between requests, so a user's sort and page persist while browsing this list.
 */
@Controller
@SessionAttributes(types = Preselection.class)
public class AutentykacjaListController 
{
	private static final String FORM_VIEW = "security/autentykacjaList";
	
	@Autowired
	UwierzytelnianieZdarzenieService uwierzytelnianieZdarzenieService;
	
	public AutentykacjaListController() 
	{
		// Brak metod konstruktora klasy
	}

	@RequestMapping("/security/autentykacjaList.html")
    public String getForm(Model model, HttpServletRequest request, HttpServletResponse response, 
    										                           @ModelAttribute("autentykacjaPreselection") Preselection preselection, 
    										                           BindingResult bindingResult, SessionStatus sessionStatus) 
    {
		referenceData(model, preselection, request);
		return FORM_VIEW;
	}
	
    /**
     * Spring calls this only when no autentykacjaPreselection is in the session yet; the fresh
     * state targets UwierzytelnianieZdarzenie and is marked active.
     */
    @ModelAttribute("autentykacjaPreselection")
    public Preselection formBackingObject() 
    {
    	Preselection preselection = new Preselection(UwierzytelnianieZdarzenie.class);
    	preselection.setActive(true);
        return preselection;
    }
    
    /**
     * Export is detected by display-tag's export parameter holding an integer. ServletRequestUtils
     * returns -1 when it is absent or unparsable, which counts as no export.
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
		
		// Criteria are emptied first because the Preselection outlives the request; nothing is
		// added back, so the event list is never filtered here.
		preselection.getCriteriaList().clear();
		
        String sort = ServletRequestUtils.getStringParameter(request, "sort", null);
        String dir = ServletRequestUtils.getStringParameter(request, "dir", null);
        // A new sort column sends the user back to the first page (page 0, row -1). dir=asc gives
        // ascending order, and any other or missing dir gives descending.
        if (StringUtils.hasText(sort)) 
        {
    		preselection.setSortProperty(sort);
			preselection.setSortAscending("asc".equals(dir));
    		preselection.setCurrentPage(0);
    		preselection.setCurrentRow(-1);
		}

        // Pages arrive 1-based: page=1 stores 0. Values below 1 or missing leave the stored page
        // as it was. Read after the sort block, an explicit page overrides its reset to 0.
        int page = ServletRequestUtils.getIntParameter(request, "page", -1);
        if (page >= 1)
        	preselection.setCurrentPage(page-1);

		List<UwierzytelnianieZdarzenie> list = null;
		// The only difference between the page view and an export is the second argument to
		// findByCriteria: true for a page view, false for export.
		if (! isExport(request))
			list = uwierzytelnianieZdarzenieService.findByCriteria(preselection, true);
		else
			list = uwierzytelnianieZdarzenieService.findByCriteria(preselection, false);

    	PartialList<UwierzytelnianieZdarzenie> partialList = new PartialList<UwierzytelnianieZdarzenie>(preselection, list);
        model.addAttribute("autentykacjaList", partialList);
    }

}
