/*
 * Checks that a trimmed postal code is two digits, a hyphen, three digits.
 */
package validator;

public class KodPocztowyValidator {

	private static final String format = "\\d{2}-\\d{3}";

    public static boolean isValid (String kodPocztowy) {
    	kodPocztowy = kodPocztowy.trim();
        
        // The whole string must match, so "12-3456" fails.
        if (kodPocztowy.matches(format)) {
        	return true;
        }
        return false;
    }

}
