/*
 * Unchecked exception that extends ACLSecurityException, so handlers catching the parent also
 * catch it; each constructor forwards to the parent.
 */
package exception;

public class ACLAccessDeniedException extends ACLSecurityException {

    private static final long serialVersionUID = 1429302378127179753L;

    public ACLAccessDeniedException() {
        super();
    }

    public ACLAccessDeniedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ACLAccessDeniedException(String message) {
        super(message);
    }

    public ACLAccessDeniedException(Throwable cause) {
        super(cause);
    }

}
