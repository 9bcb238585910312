/*
 * Unchecked base exception extending RuntimeException, so throwing methods need not declare it;
 * all four constructors delegate to the matching RuntimeException constructor.
 */
package exception;

public class ACLSecurityException extends RuntimeException {


    private static final long serialVersionUID = 3470245314607567304L;

    public ACLSecurityException() {
        super();
    }

    public ACLSecurityException(String message, Throwable cause) {
        super(message, cause);
    }

    public ACLSecurityException(String message) {
        super(message);
    }

    public ACLSecurityException(Throwable cause) {
        super(cause);
    }

}
