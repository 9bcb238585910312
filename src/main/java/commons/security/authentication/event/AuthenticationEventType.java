/*
 * Defines the five possible login outcomes, each with a Polish description. Each outcome converts
 * to an integer code and back through a static lookup table that is filled once, when the enum
 * class loads.
 */
package commons.security.authentication.event;

import java.util.HashMap;
import java.util.Map;

public enum AuthenticationEventType {
	Success("Pomyslne zalogowanie"),
	FailureLocked("Konto zablokowane"),
	FailureExpired("Konto wygaslo"),
	FailureDisabled("Konto wylaczone"),
	FailureBadCredentials("Bledna autentykacja");

	private final String opis;
	private static final Map<Integer, AuthenticationEventType>mapaWartosci = new HashMap<Integer, AuthenticationEventType>();
	
	static {
		for (AuthenticationEventType w : AuthenticationEventType.values()) {
			mapaWartosci.put(w.ordinal(), w);
		}
    }
	
	private AuthenticationEventType(String opis)
	{
		this.opis = opis;
	}
	
	/**
	 * The code is the declaration position, so Success is 0 and FailureBadCredentials is 4.
	 * Reordering or inserting constants changes these codes.
	 */
	public int getWartosc()
	{
		return ordinal();
	}
	
	/**
	 * Codes that match no constant, such as 5 or -1, return null.
	 */
	public static AuthenticationEventType get(int wartosc) 
	{
	    return mapaWartosci.get(wartosc);
	}
}
