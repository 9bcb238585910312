/*
 * Checked exception holding only a message and/or cause; its four constructors forward to
 * Exception, and the fixed serialVersionUID keeps its serialized class identity stable.
 */
package exception;

public class NaruszenieUnikalnosciException extends Exception {

    private static final long serialVersionUID = 8822868204723154565L;

    public NaruszenieUnikalnosciException() {
        super();
    }


    public NaruszenieUnikalnosciException(String message, Throwable cause) {
        super(message, cause);
    }
    public NaruszenieUnikalnosciException(String message) {
        super(message);
    }
    public NaruszenieUnikalnosciException(Throwable cause) {
        super(cause);
    }
}
