/*
 * Checks that saving a new user encodes the password and marks the user active. A later save after
 * editing another field must keep both the stored password and the active flag unchanged.
 */
package service;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import domain.Uzytkownik;

import org.junit.Test;

public class UzytkownikServiceImplTest {

	@Test
	public void nowyUzytkownikMaZakodowaneHasloIJestAktywnyAZapisPoZmianieTegoNieZmienia() {
		UzytkownikService service = (UzytkownikService) KontekstTestowy.get().getBean("uzytkownikService");
		Uzytkownik u = new Uzytkownik();
		// The login is made unique with nanoTime because the test reads the user back by login.
		u.setLogin("nowy" + System.nanoTime() + "@example.com");
		u.setHaslo("tajne");
		service.zapiszUzytkownik(u);

		Uzytkownik zapisany = service.getByLogin(u.getLogin());
		assertTrue(zapisany.isAktywny());
		assertFalse("tajne".equals(zapisany.getHaslo()));
		String haslo = zapisany.getHaslo();

		zapisany.setOpis("zmieniony");
		service.zapiszUzytkownik(zapisany);
		Uzytkownik poZmianie = service.get(zapisany.getId());
		assertEquals("zmieniony", poZmianie.getOpis());
		// The second save must not encode the already encoded password again.
		assertEquals(haslo, poZmianie.getHaslo());
		assertTrue(poZmianie.isAktywny());
	}
}
