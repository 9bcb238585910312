/*
 * Persists authentication events, one record per successful or failed login, and passes event
 * queries to the DAO. Each recording method builds a UwierzytelnianieZdarzenie from the
 * Authentication's name, a millisecond timestamp, an event type and the client IP, then saves it.
 * The class-level REQUIRES_NEW setting makes every public method run in its own transaction,
 * suspending any caller's transaction, so a saved event commits independently of the caller's
 * outcome.
 */
package service.security;

import commons.security.authentication.event.AuthenticationEventType;

import dao.security.UwierzytelnianieZdarzenieDAO;

import domain.commons.Preselection;
import domain.security.UwierzytelnianieZdarzenie;

import java.sql.Timestamp;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.Authentication;
import org.springframework.security.ui.WebAuthenticationDetails;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.REQUIRES_NEW)
@Service
public class UwierzytelnianieZdarzenieServiceImpl implements UwierzytelnianieZdarzenieService  {

	@Autowired
	private UwierzytelnianieZdarzenieDAO uwierzytelnianieZdarzenieDAO;
	
	/**
	 * Returns the remote address only for web request details; any other details object, or null,
	 * yields null, and the event is then saved without an IP.
	 */
	private String getIP(Object details) {
		if (details instanceof WebAuthenticationDetails) {
			WebAuthenticationDetails wd = (WebAuthenticationDetails)details;
			return wd.getRemoteAddress();
		}
		return null;
	}
	
	public void zarejstrujPomyslneZalogowanie(Authentication auth, long timestamp) {
		UwierzytelnianieZdarzenie uz = new UwierzytelnianieZdarzenie();
		// The long is milliseconds since the epoch, as java.sql.Timestamp expects.
		uz.setTimestamp(new Timestamp(timestamp));
		uz.setLogin(auth.getName());
		uz.setTypZdarzenia(AuthenticationEventType.Success);
		uz.setIp(getIP(auth.getDetails()));
		uwierzytelnianieZdarzenieDAO.save(uz);
	}
	
	public void zarejstrujNiepomyslneZalogowanie(Authentication auth, AuthenticationEventType authType, long timestamp) {
		UwierzytelnianieZdarzenie uz = new UwierzytelnianieZdarzenie();
		uz.setTimestamp(new Timestamp(timestamp));
		uz.setLogin(auth.getName());
		// Unlike the success path, the event type here comes from the caller.
		uz.setTypZdarzenia(authType);
		uz.setIp(getIP(auth.getDetails()));
		uwierzytelnianieZdarzenieDAO.save(uz);
	}

	/**
	 * @param uwierzytelnianieZdarzenieDAO the uwierzytelnianieZdarzenieDAO to set
	 */
	public void setUwierzytelnianieZdarzenieDAO(
			UwierzytelnianieZdarzenieDAO uwierzytelnianieZdarzenieDAO) {
		this.uwierzytelnianieZdarzenieDAO = uwierzytelnianieZdarzenieDAO;
	}

	public List<UwierzytelnianieZdarzenie> findByCriteria(Preselection preselection, boolean ograniczenie) {
		// Both overloads pass their arguments unchanged to the DAO, which decides what the flag
		// does.
		return uwierzytelnianieZdarzenieDAO.findByCriteria(preselection, ograniczenie);
	}

	public List<UwierzytelnianieZdarzenie> findByCriteria(Preselection preselection) {
		return uwierzytelnianieZdarzenieDAO.findByCriteria(preselection);
	}
	
}
