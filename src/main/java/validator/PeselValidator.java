package validator;

public class PeselValidator {

	private static final String format = "\\d{11}";

	private static final int[] wagi = {1, 3, 7, 9, 1, 3, 7, 9, 1, 3};

    /**
     * Eleven digits, the last one the check digit of the first ten.
     */
    public static boolean isValid (String pesel) {
        if (!pesel.matches(format)) {
        	return false;
        }
        int suma = 0;
        for (int i = 0; i < wagi.length; i++) {
        	suma += wagi[i] * (pesel.charAt(i) - '0');
        }
        // The check digit is 10 minus the weighted sum's last digit; sum 120 gives 0, sum 101
        // gives 9.
        return (10 - suma % 10) % 10 == pesel.charAt(10) - '0';
    }

}
