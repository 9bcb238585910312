/*
 * Saves a fresh user, then runs one failed and one successful authentication through the real
 * AuthenticationManager. It then looks up the stored UwierzytelnianieZdarzenie rows for that
 * login. Exactly two rows, failure first, show that the listener records both outcomes in order.
 */
package commons.security.authentication.event;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import dao.commons.criteria.StringLikeCriterion;

import domain.Uzytkownik;
import domain.commons.Preselection;
import domain.security.UwierzytelnianieZdarzenie;

import java.util.List;

import org.junit.Test;
import org.springframework.security.AuthenticationManager;
import org.springframework.security.BadCredentialsException;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

import service.UzytkownikService;
import service.security.UwierzytelnianieZdarzenieService;

public class BibliotekaApplicationSecurityListenerTest {

	@Test
	public void nieudaneIUdaneLogowanieZostawiajaDwaZdarzenia() {
		// A nanoTime suffix keeps the login unique, which the unique login column needs and which
		// keeps older runs' events out of the count.
		String login = "logujacy" + System.nanoTime() + "@example.com";
		Uzytkownik u = new Uzytkownik();
		u.setLogin(login);
		u.setHaslo("tajne");
		((UzytkownikService) KontekstTestowy.get().getBean("uzytkownikService")).zapiszUzytkownik(u);

		AuthenticationManager manager = (AuthenticationManager) KontekstTestowy.get().getBean("authenticationManager");
		try {
			// A wrong password must raise BadCredentialsException; reaching fail() means it was
			// accepted.
			manager.authenticate(new UsernamePasswordAuthenticationToken(login, "zle"));
			fail("zle haslo przeszlo");
		} catch (BadCredentialsException e) {
		}
		assertTrue(manager.authenticate(new UsernamePasswordAuthenticationToken(login, "tajne")).isAuthenticated());

		Preselection p = new Preselection(UwierzytelnianieZdarzenie.class);
		p.setActive(true);
		// Filters the events by the full login string.
		p.getCriteriaList().add(new StringLikeCriterion("login", "login", login));
		// Sorting by sequence id gives insertion order, so the failure comes before the success.
		p.setSortProperty("id");
		List<UwierzytelnianieZdarzenie> zdarzenia = ((UwierzytelnianieZdarzenieService) KontekstTestowy.get()
				.getBean("uwierzytelnianieZdarzenieServiceImpl")).findByCriteria(p);
		// Exactly two rows: one per authenticate call.
		assertEquals(2, zdarzenia.size());
		assertEquals(AuthenticationEventType.FailureBadCredentials, zdarzenia.get(0).getTypZdarzenia());
		assertEquals(AuthenticationEventType.Success, zdarzenia.get(1).getTypZdarzenia());
		assertEquals(login, zdarzenia.get(1).getLogin());
	}
}
