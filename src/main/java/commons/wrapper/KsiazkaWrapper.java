package commons.wrapper;

import javax.servlet.jsp.PageContext;

import org.displaytag.decorator.DisplaytagColumnDecorator;
import org.displaytag.exception.DecoratorException;
import org.displaytag.properties.MediaTypeEnum;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import service.KsiazkaService;

/**
 * Display-tag column decorator that turns a cell holding an Integer book id into a Wypożycz link
 * to ksiazkaWypozycz.html carrying that id. It does this only when KsiazkaService reports the book
 * available, and gives an empty string otherwise.
 */
public class KsiazkaWrapper implements DisplaytagColumnDecorator {

	 public Object decorate(Object columnValue, PageContext pageContext,
			 								    MediaTypeEnum media) throws DecoratorException 
     {

		Integer id = (Integer)columnValue;
        WebApplicationContext ctx = WebApplicationContextUtils.getWebApplicationContext(pageContext.getServletContext());
		// The service is fetched by type from the Spring context for every rendered cell, so each
		// cell also costs one get and one isDostepna call.
		KsiazkaService ksiazkaService = ctx.getBean(KsiazkaService.class);
		
		if (ksiazkaService.isDostepna(ksiazkaService.get(id)))
			return "<a href=\"ksiazkaWypozycz.html?id=" + id + "\">" + "Wypożycz" + "</a>";
		else
			return "";
     }
}
