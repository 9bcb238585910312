/*
 * Maps the three Slownik subclasses to a type constant, a string name, their entity class and
 * fresh instances. Lookups by name come in two forms. get uses the label map and returns null for
 * an unknown label. getTyp, getKlasa and getObiekt fall back to the Wojewodztwo case for any name
 * other than dzial or wydawnictwo, including null.
 */
package domain.enumType;

import domain.Dzial;
import domain.Slownik;
import domain.Wojewodztwo;
import domain.Wydawnictwo;

import java.util.HashMap;
import java.util.Map;

public enum TypSlownik {
	WOJEWODZTWO("wojewodztwo"), DZIAL("dzial"), WYDAWNICTWO("wydawnictwo");

	private final String label;

	TypSlownik(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	private static Map<String, TypSlownik> actionMap = new HashMap<String, TypSlownik>();

	static {
		for (TypSlownik typ : TypSlownik.values()) {
			actionMap.put(typ.label, typ);
		}
	}

	public static TypSlownik get(String label) {
		return actionMap.get(label);
	}
	
	/**
	 * For an unknown name such as xyz this returns WOJEWODZTWO, whereas get returns null for the
	 * same name.
	 */
	public static TypSlownik getTyp(String nazwa)
    {
        if ("dzial".equals(nazwa))
        {
        	 return TypSlownik.DZIAL;        	
        }	
        else if ("wydawnictwo".equals(nazwa) ){
        	return TypSlownik.WYDAWNICTWO;
        }

        else return TypSlownik.WOJEWODZTWO;
    }
	
	/**
	 * Tests for subclasses with instanceof, so a null argument or a plain Slownik also yields
	 * WOJEWODZTWO.
	 */
	public static TypSlownik getTyp(Slownik slownik)
    {
        if (slownik instanceof Dzial){
        	 return TypSlownik.DZIAL;
        }
        else if (slownik instanceof Wydawnictwo) {
        	return TypSlownik.WYDAWNICTWO;
        }
        else
        	return TypSlownik.WOJEWODZTWO;

    }
	 public static Class getKlasa(String nazwa)
	    {
	        if ("dzial".equals(nazwa)){
	         	return Dzial.class;
	             }
	        
	        else if ("wydawnictwo".equals(nazwa)){
	        	 return Wydawnictwo.class;
	        }
	        else return Wojewodztwo.class;
	    }
	 
	 /**
	  * Returns a new unsaved instance on every call, with its fields at their default values.
	  */
	 public static domain.Slownik getObiekt(String nazwa)
	    {
	        if ("dzial".equals(nazwa)){
	            return new Dzial();
	        }
	        else if ("wydawnictwo".equals(nazwa)) {
	           return new Wydawnictwo();
	        }
	        else return new Wojewodztwo();
	    }

	
}
