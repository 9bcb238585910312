/*
 * Turns Spring Security authentication events into calls on UwierzytelnianieZdarzenieService. A
 * success event becomes one success registration, carrying the authentication and the event
 * timestamp. Each of four failure event kinds becomes a failed-login registration tagged with the
 * matching AuthenticationEventType constant. Every other event published in the application
 * context passes through with no effect. The service comes from field autowiring or the setter,
 * and must be in place before the first event is delivered.
 */
package commons.security.authentication.event;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.security.event.authentication.AbstractAuthenticationFailureEvent;
import org.springframework.security.event.authentication.AuthenticationFailureBadCredentialsEvent;
import org.springframework.security.event.authentication.AuthenticationFailureDisabledEvent;
import org.springframework.security.event.authentication.AuthenticationFailureExpiredEvent;
import org.springframework.security.event.authentication.AuthenticationFailureLockedEvent;
import org.springframework.security.event.authentication.AuthenticationSuccessEvent;

import service.security.UwierzytelnianieZdarzenieService;

/**
 * @see org.springframework.context.ApplicationListener
 */
public class BibliotekaApplicationSecurityListener implements ApplicationListener {
	
	/**
	 * Filled by Spring autowiring; the setter at the end of the class allows setting it directly
	 * instead.
	 */
	@Autowired
	private UwierzytelnianieZdarzenieService uwierzytelnianieZdarzenieService;
    protected final Logger logger = Logger.getLogger(getClass());
    
	/**
	 * Records successful and failed authentication events through
	 * <code>UwierzytelnianieZdarzenieService</code>; other events are ignored.
	 * @param event The <code>ApplicationEvent</code> that occurred.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		// A plain ApplicationListener receives every event of the context, so each branch filters
		// by concrete type. Events that match no branch, such as context refresh, fall through
		// silently. getTimestamp is the event's creation time in milliseconds.
		if (event instanceof AuthenticationSuccessEvent) {
			AuthenticationSuccessEvent authEvent = (AuthenticationSuccessEvent)event;
			uwierzytelnianieZdarzenieService.zarejstrujPomyslneZalogowanie(authEvent.getAuthentication(), authEvent.getTimestamp());
		} else if (event instanceof AuthenticationFailureExpiredEvent) {
			// The expired, locked and disabled branches cast to the shared failure superclass
			// because only the authentication and the timestamp are read. The enum constant passed
			// is the only thing that tells these failures apart.
			AbstractAuthenticationFailureEvent authEvent = (AbstractAuthenticationFailureEvent)event;
			uwierzytelnianieZdarzenieService.zarejstrujNiepomyslneZalogowanie(authEvent.getAuthentication(), AuthenticationEventType.FailureExpired, authEvent.getTimestamp());
		} else if (event instanceof AuthenticationFailureLockedEvent) {
			AbstractAuthenticationFailureEvent authEvent = (AbstractAuthenticationFailureEvent)event;
			uwierzytelnianieZdarzenieService.zarejstrujNiepomyslneZalogowanie(authEvent.getAuthentication(), AuthenticationEventType.FailureLocked, authEvent.getTimestamp());
		} else if (event instanceof AuthenticationFailureDisabledEvent) {
			AbstractAuthenticationFailureEvent authEvent = (AbstractAuthenticationFailureEvent)event;
			uwierzytelnianieZdarzenieService.zarejstrujNiepomyslneZalogowanie(authEvent.getAuthentication(), AuthenticationEventType.FailureDisabled, authEvent.getTimestamp());
		} else if (event instanceof AuthenticationFailureBadCredentialsEvent) {
			AuthenticationFailureBadCredentialsEvent authEvent = (AuthenticationFailureBadCredentialsEvent)event;
			uwierzytelnianieZdarzenieService.zarejstrujNiepomyslneZalogowanie(authEvent.getAuthentication(), AuthenticationEventType.FailureBadCredentials, authEvent.getTimestamp());
		}
	}
	
	public void setUwierzytelnianieZdarzenieService(UwierzytelnianieZdarzenieService uwierzytelnianieZdarzenieService) {
		this.uwierzytelnianieZdarzenieService = uwierzytelnianieZdarzenieService;
	}


}
