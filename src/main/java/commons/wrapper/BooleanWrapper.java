package commons.wrapper;

import javax.servlet.jsp.PageContext;

import org.displaytag.decorator.DisplaytagColumnDecorator;
import org.displaytag.exception.DecoratorException;
import org.displaytag.properties.MediaTypeEnum;

/**
 * Display-tag column decorator that shows a Boolean cell as tak for true, nie for false, and an
 * empty string for null. A non-Boolean cell value fails the cast with ClassCastException.
 */
public class BooleanWrapper implements DisplaytagColumnDecorator {

	 public Object decorate(Object columnValue, PageContext pageContext,
			 								    MediaTypeEnum media) throws DecoratorException 
     {
		Boolean wartosc = (Boolean)columnValue;
		if (wartosc == null) return "";
		if (wartosc)
			return "tak";
		else
			return "nie";

     }
}
