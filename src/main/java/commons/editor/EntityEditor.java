package commons.editor;

import java.beans.PropertyEditorSupport;
import java.lang.reflect.Method;

import org.springframework.context.ApplicationContext;

/**
 * Edytor pojedynczej encji 
 * 
 */
public class EntityEditor extends PropertyEditorSupport {

    private static final String ID_GETTER_METHOD_NAME = "getId";
    
    private static final String ENTITY_GETTER_METHOD_NAME = "get";

    private Object serviceBean;
    
//------------------------------------------------------------------------------    
    /**
     * Tworzy edytor encji.
     * 
     * @param ctx kontekst Spring'a
     * @param serviceBeanName nazwa bean'a 'services' dla tego typu encji
     */
    public EntityEditor(final ApplicationContext ctx, final String serviceBeanName) {
        this.serviceBean = ctx.getBean(serviceBeanName);
    }
 
//------------------------------------------------------------------------------    
    /**
     * Zwraca identyfikator encji
     * 
     * @return id encji, "-1" gdy brak encji lub null w razie błędu
     */
    public String getAsText() {
        final Object entity = getValue();
        if( entity == null) {
            return "-1";
        }
        //encja podana bezpośrednio jako liczba (id)
        if(entity instanceof Integer ) {
            return entity.toString();
        }
        
        try {
            //z refleksji odczytuje id encji
            final Method getId = entity.getClass().getMethod(ID_GETTER_METHOD_NAME);
            final int id = (Integer)getId.invoke(entity);
            return String.valueOf(id);
        }
        catch(Exception e) {
            e.printStackTrace(System.err);
        }
        return null;
    }
        
//------------------------------------------------------------------------------    
    /**
     * Ustawienie encji dla podanego id encji (formularz --> model)
     * 
     * @param textId tekstowa reprezentacja id 
     */
    public void setAsText(String textId) throws IllegalArgumentException {
        try {
            final int id = Integer.parseInt(textId);
               
            //z refleksji odczytuję encję zgodnie z jej identyfikatorem
            final Method getEntity = serviceBean.getClass().getMethod(ENTITY_GETTER_METHOD_NAME, int.class);
            final Object entity = getEntity.invoke(serviceBean, id);
            setValue( entity);

        }
        catch(Exception e) {
            e.printStackTrace(System.err);
            setValue( null);
        }
    }
    
}
