/*
 * Contract for objects that expose their numer value as a String.
 */
package commons.security.audit;

public interface AuditableNumer {
	public String getNumer();
}
