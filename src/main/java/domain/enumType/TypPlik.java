/*
 * Enumerates file types, each with a lowercase extension label. A static map resolves a label back
 * to its constant, and getOpisResponse gives the MIME type to send for a constant.
 */
package domain.enumType;

import java.util.HashMap;
import java.util.Map;

public enum TypPlik
{
    DOC("doc"),
    PDF("pdf"),
    JPG("jpg"),
    XLS("xls");

    private final String label;

    TypPlik(String label)
    {
        this.label = label;
    }

    public String getLabel()
    {
        return label;
    }

    private static Map<String, TypPlik> actionMap = new HashMap<String, TypPlik>();

    /**
     * Runs after all constants exist and indexes each by its label; get then returns null for any
     * label not in the map, such as png.
     */
    static
    {
        for (TypPlik typ : TypPlik.values())
        {
            actionMap.put(typ.label, typ);
        }
    }

    public static TypPlik get(String label)
    {
        return actionMap.get(label);
    }
    
    
    /**
     * The empty string is returned only for a constant that has no branch here.
     */
    public String getOpisResponse(){
    	
    	if (this == DOC)
    	{
    		return "application/msword";
    	}
    	else if (this == JPG)
    	{
    		return "image/jpg";	
    	}
    	else if (this == PDF)
    	{
    		return "application/pdf";
    	}
    	else if (this == XLS)
    	{
    		return "application/excel";
    	}
    	else return "";
    	
    }

}
