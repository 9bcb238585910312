/*
 * Checks the generic criteria search and the first-letter search on authors against the database
 * configured by KontekstTestowy. A class-level setup saves four authors whose surnames share one
 * marker prefix, and one of them is inactive. Each test then builds its criteria and runs the
 * search inside a transaction. It asserts the row count, the paging and sorting, and that a search
 * with no hits returns null.
 */
package dao.commons;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import dao.AutorDAO;
import dao.commons.criteria.BooleanCriterion;
import dao.commons.criteria.Criterion;
import dao.commons.criteria.StringFirstCriterion;
import dao.commons.criteria.StringLikeCriterion;

import domain.Autor;
import domain.commons.Preselection;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;

public class GenericDAOImplTest {

	/**
	 * The prefix is made unique with nanoTime, so every criterion built from it matches only the
	 * rows that this run's setup saved.
	 */
	private static final String ZNACZNIK = "zn" + System.nanoTime();
	private static AutorDAO autorDAO;

	@BeforeClass
	public static void autorzy() {
		autorDAO = (AutorDAO) KontekstTestowy.get().getBean("autorDAO");
		// All four saves happen in one transaction. The three "Jan" authors never call setAktywny,
		// and the last test expects them to count as active.
		KontekstTestowy.wTransakcji(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				for (String nazwisko : new String[]{"Cichy", "Adamski", "Bielecki"}) {
					Autor a = new Autor();
					a.setImie("Jan");
					a.setNazwisko(ZNACZNIK + nazwisko);
					autorDAO.save(a);
				}
				Autor nieaktywny = new Autor();
				nieaktywny.setNazwisko(ZNACZNIK + "Dudek");
				nieaktywny.setAktywny(false);
				autorDAO.save(nieaktywny);
				return null;
			}
		});
	}

	/**
	 * findByCriteria also writes into p: the tests read p.getRowCount() after this call returns.
	 */
	private List<Autor> szukaj(final Preselection p) {
		return KontekstTestowy.wTransakcji(new TransactionCallback<List<Autor>>() {
			public List<Autor> doInTransaction(TransactionStatus status) {
				return autorDAO.findByCriteria(p);
			}
		});
	}

	@Test
	public void findByCriteriaFiltrujeSortujeIStronicuje() {
		Preselection p = new Preselection(Autor.class);
		p.setActive(true);
		// The search value is upper-cased, yet the test expects all four rows, the inactive Dudek
		// included, so this criterion matches regardless of case.
		p.getCriteriaList().add(new StringLikeCriterion("nazwisko", "nazwisko", ZNACZNIK.toUpperCase()));
		p.setSortProperty("nazwisko");
		p.setSortAscending(false);
		p.setPageSize(2);
		// Descending by surname gives Dudek, Cichy, Bielecki, Adamski. Two rows per page with page
		// 1 returns the second pair, Bielecki then Adamski, so pages count from zero. The row
		// count stays 4, the total before paging.
		p.setCurrentPage(1);

		List<Autor> lista = szukaj(p);
		assertEquals(4, p.getRowCount());
		assertEquals(2, lista.size());
		assertEquals(ZNACZNIK + "Bielecki", lista.get(0).getNazwisko());
		assertEquals(ZNACZNIK + "Adamski", lista.get(1).getNazwisko());
	}

	@Test
	public void findByCriteriaBezTrafienDajeNull() {
		Preselection p = new Preselection(Autor.class);
		p.setActive(true);
		p.getCriteriaList().add(new StringLikeCriterion("nazwisko", "nazwisko", ZNACZNIK + "Nikt"));
		// With no hits the result is null, not an empty list, and the row count is reset to 0.
		assertNull(szukaj(p));
		assertEquals(0, p.getRowCount());

		// A leading space must not add an empty word that matches every row.
		p = new Preselection(Autor.class);
		p.setActive(true);
		p.getCriteriaList().add(new StringLikeCriterion("nazwisko", "nazwisko", " " + ZNACZNIK + "Nikt"));
		assertNull(szukaj(p));
	}

	@Test
	public void findByFirstLetterDajeAktywnychOdPoczatkuNazwiska() {
		final List<Criterion> kryteria = new ArrayList<Criterion>();
		kryteria.add(new BooleanCriterion("aktywny", "Aktywny", true));
		kryteria.add(new StringFirstCriterion("nazwisko", "Nazwisko", ZNACZNIK));
		List<Autor> lista = KontekstTestowy.wTransakcji(new TransactionCallback<List<Autor>>() {
			public List<Autor> doInTransaction(TransactionStatus status) {
				return autorDAO.findByFirstLetter(kryteria);
			}
		});
		// Only Cichy, Adamski and Bielecki are expected, because the Boolean criterion drops the
		// inactive Dudek.
		assertEquals(3, lista.size());
	}
}
