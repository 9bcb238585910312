/*
 * Checked exception, so any method throwing it must declare it; its four constructors mirror those
 * of Exception and add no state.
 */
package exception;

public class InvalidMenuException extends Exception {

    private static final long serialVersionUID = 3470245314607567303L;

    public InvalidMenuException() {
        super();
    }

    public InvalidMenuException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidMenuException(String message) {
        super(message);
    }

    public InvalidMenuException(Throwable cause) {
        super(cause);
    }
}
