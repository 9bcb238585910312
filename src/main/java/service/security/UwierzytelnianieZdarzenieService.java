/*
 * Takes the Spring Security Authentication of each login attempt, together with a timestamp.
 * Failed attempts also carry an AuthenticationEventType describing the kind of failure.
 */
package service.security;

import commons.security.authentication.event.AuthenticationEventType;

import domain.commons.Preselection;
import domain.security.UwierzytelnianieZdarzenie;

import java.util.List;

import org.springframework.security.Authentication;

/**
 * Records successful and failed logins with their time, and searches them by Preselection criteria.
 */
public interface UwierzytelnianieZdarzenieService {

	void zarejstrujPomyslneZalogowanie(Authentication authentication, long timestamp);
	
	/**
	 * e records which kind of failure occurred alongside the attempt.
	 */
	void zarejstrujNiepomyslneZalogowanie(Authentication authentication, AuthenticationEventType e, long timestamp);

	List<UwierzytelnianieZdarzenie> findByCriteria(Preselection preselection);
	
	List<UwierzytelnianieZdarzenie> findByCriteria(Preselection preselection, boolean ograniczenie);
}
