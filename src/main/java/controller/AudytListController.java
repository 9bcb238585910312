/*
 * Spring MVC controller for the audit record list page, paged and sorted through display-tag
 * request parameters. The Preselection holding sort and page state is kept in the session as
 * audytPreselection. formBackingObject creates it only on the first visit; later requests reuse
 * and update it. referenceData applies the request parameters to it, queries AuditRecordService,
 * and puts the result wrapped in a PartialList into the model as audytList.
 */
package controller;

import domain.commons.PartialList;
import domain.commons.Preselection;
import domain.security.AuditRecord;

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

import service.security.AuditRecordService;

@Controller
@SessionAttributes(types = Preselection.class)
public class AudytListController 
{
	private static final String FORM_VIEW = "security/audytList";
	
	@Autowired
	AuditRecordService audytRecordService;
	
	public AudytListController() 
	{
		// Brak metod konstruktora klasy
	}

	@RequestMapping("/security/audytList.html")
    public String getForm(Model model, HttpServletRequest request, HttpServletResponse response, 
    										                           @ModelAttribute("audytPreselection") Preselection preselection, 
    										                           BindingResult bindingResult, SessionStatus sessionStatus) 
    {
		referenceData(model, preselection, request);
		return FORM_VIEW;
	}
	
    /**
     * Runs only when the session holds no audytPreselection yet; the new one starts with active
     * set to true.
     */
    @ModelAttribute("audytPreselection")
    public Preselection formBackingObject() 
    {
    	Preselection preselection = new Preselection(AuditRecord.class);
    	preselection.setActive(true);
        return preselection;
    }
    
    /**
     * Any integer value of display-tag's export parameter means export. A missing or non-numeric
     * value falls back to -1 and means a normal page view.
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
		
		// The session copy is reused, so criteria are cleared on every request to stop old ones
		// carrying over; this list then adds none.
		preselection.getCriteriaList().clear();
		
        String sort = ServletRequestUtils.getStringParameter(request, "sort", null);
        String dir = ServletRequestUtils.getStringParameter(request, "dir", null);
        // Choosing a sort resets to page 0 and row -1. Any dir other than asc, including a missing
        // dir, sorts descending.
        if (StringUtils.hasText(sort)) 
        {
    		preselection.setSortProperty(sort);
			preselection.setSortAscending("asc".equals(dir));
    		preselection.setCurrentPage(0);
    		preselection.setCurrentRow(-1);
		}

        // The page parameter is 1-based and stored 0-based: page=3 stores 2, and missing or sub-1
        // values keep the stored page. It is read after sort, so a request with both keeps the
        // requested page.
        int page = ServletRequestUtils.getIntParameter(request, "page", -1);
        if (page >= 1)
        	preselection.setCurrentPage(page-1);

		List<AuditRecord> list = null;
		// The page view and the export share the same Preselection and differ only in the flag
		// passed to findByCriteria: true for the page, false for export.
		if (! isExport(request))
			list = audytRecordService.findByCriteria(preselection, true);
		else
			list = audytRecordService.findByCriteria(preselection, false);

    	PartialList<AuditRecord> partialList = new PartialList<AuditRecord>(preselection, list);
        model.addAttribute("audytList", partialList);
    }

}
