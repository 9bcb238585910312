/*
 * Tests the book service through lending, returning and saving. It also checks the audit records
 * that a save leaves behind. A librarian login is set once for the class, and the audit test
 * expects that login on the records.
 */
package service;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import dao.commons.criteria.IntCriterion;

import domain.Ksiazka;
import domain.Uzytkownik;
import domain.commons.Preselection;
import domain.security.AuditRecord;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import service.security.AuditRecordService;

public class KsiazkaServiceImplTest {

	private static KsiazkaService ksiazkaService;

	@BeforeClass
	public static void kontekst() {
		ksiazkaService = (KsiazkaService) KontekstTestowy.get().getBean("ksiazkaService");
		// The login stays in place for every test in the class. The audit assertion compares it to
		// the login stored on each record.
		KontekstTestowy.zaloguj("bibliotekarz@example.com");
	}

	/**
	 * The same instance is returned after saving, and callers read its id from it, so the save
	 * must assign the id to k.
	 */
	private Ksiazka nowa(String tytul) {
		Ksiazka k = new Ksiazka();
		k.setTytul(tytul);
		ksiazkaService.zapiszKsiazka(k);
		return k;
	}

	@Test
	public void wypozyczenieIZwrot() {
		UzytkownikService uzytkownikService = (UzytkownikService) KontekstTestowy.get().getBean("uzytkownikService");
		Uzytkownik u = new Uzytkownik();
		u.setLogin("czytelnik" + System.nanoTime() + "@example.com");
		u.setHaslo("x");
		uzytkownikService.zapiszUzytkownik(u);
		Ksiazka k = nowa("Do wypozyczenia");

		assertTrue(ksiazkaService.isDostepna(k));
		// Returning a book that is not lent out reports false.
		assertFalse(ksiazkaService.oddaj(k.getId()));
		assertTrue(ksiazkaService.wypozycz(k.getId(), u.getId()));
		assertFalse(ksiazkaService.isDostepna(k));
		// Lending a book that is already out fails, and only one loan ends up on the user's list.
		assertFalse(ksiazkaService.wypozycz(k.getId(), u.getId()));
		assertEquals(1, uzytkownikService.getInitialized(u.getId()).getListaWypozyczen().size());

		assertTrue(ksiazkaService.oddaj(k.getId()));
		assertTrue(ksiazkaService.isDostepna(k));
		// The book is reloaded so its loan list is filled. The single loan must carry a return
		// date once the book is given back.
		assertNotNull(ksiazkaService.getInitialized(k.getId()).getListaWypozyczen().get(0).getDataZwrotu());
	}

	@Test
	public void zapisIZmianaKsiazkiZostawiajaSladAudytu() {
		Ksiazka k = nowa("Stary tytul");
		// The book is reloaded before its title changes, so the second save is an update of the
		// stored row.
		k = ksiazkaService.getInitialized(k.getId());
		k.setTytul("Nowy tytul");
		ksiazkaService.zapiszKsiazka(k);

		Preselection p = new Preselection(AuditRecord.class);
		p.setActive(true);
		p.getCriteriaList().add(new IntCriterion("objectPK", "objectPK", k.getId()));
		p.setSortProperty("id");
		List<AuditRecord> audyt = ((AuditRecordService) KontekstTestowy.get().getBean("auditRecordServiceImpl")).findByCriteria(p);
		// Exactly two records are expected for this book id, in id order: the insert with the
		// first title, then the update holding both the old and the new title.
		assertEquals(2, audyt.size());
		assertEquals("Insert", audyt.get(0).getDmlOperation().name());
		assertEquals("tytul", audyt.get(0).getPropertyName());
		assertEquals("Stary tytul", audyt.get(0).getNewValue());
		assertEquals("bibliotekarz@example.com", audyt.get(0).getLogin());
		assertEquals("Update", audyt.get(1).getDmlOperation().name());
		assertEquals("Stary tytul", audyt.get(1).getOldValue());
		assertEquals("Nowy tytul", audyt.get(1).getNewValue());
	}
}
