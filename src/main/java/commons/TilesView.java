package commons;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.tiles.Attribute;
import org.apache.tiles.AttributeContext;
import org.apache.tiles.TilesContainer;
import org.apache.tiles.access.TilesAccess;
import org.springframework.context.MessageSource;
import org.springframework.web.servlet.support.JstlUtils;
import org.springframework.web.servlet.view.AbstractUrlBasedView;

/**
 * Widok tiles dla Spring MVC udostępniający kontekst lokalizacyjny
 * kontekstu aplikacji
 */
public class TilesView extends AbstractUrlBasedView {
    
    /**
     * Instancja {@link MessageSource} poprawna z punktu widzenia stron JSTL
     */
    private MessageSource jstlAwareMessageSource;

//------------------------------------------------------------------------------    
    /**
     * Inicjalizacja kontekstu aplikacji
     */
    @Override
    protected void initApplicationContext() {
        super.initApplicationContext();
        // Must run after the superclass initialisation, because getServletContext and
        // getApplicationContext need the view's context set.
        this.jstlAwareMessageSource = JstlUtils.getJstlAwareMessageSource(getServletContext(), getApplicationContext());
    }
    
//------------------------------------------------------------------------------    
    @Override
    protected void renderMergedOutputModel(Map model, HttpServletRequest request, HttpServletResponse response) throws Exception {
        final TilesContainer container = TilesAccess.getContainer(getServletContext());
        final String url = getUrl();
    
        //wystawia parametry z modelu Springa jako atrybuty requestu (do użytku w innych widokach)
        exposeModelAsRequestAttributes(model, request);
        JstlUtils.exposeLocalizationContext(request, this.jstlAwareMessageSource);
      
        //gdy url jest definicją tiles
        if( container.isValidDefinition(url, new Object[]{request, response})) {
            container.render(url, new Object[]{request, response});
        }
        else {
            //JSP osadzany w domyślnym układzie jako atrybut "content"
            final AttributeContext ctx = container.getAttributeContext(new Object[]{request, response});
            final Attribute content = new Attribute();
            content.setName("content");
            content.setType(Attribute.AttributeType.TEMPLATE);
            content.setValue("/WEB-INF/jsp/" + url + ".jsp");
            // This overrides any "content" value in the current attribute context before the
            // layout is rendered.
            ctx.putAttribute("content", content);
            container.render("default-layout", new Object[]{request, response});
        }
    }

}
