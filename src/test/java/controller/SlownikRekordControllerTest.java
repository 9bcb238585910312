/*
 * Creates a Dzial through SlownikRekordController, then checks that SlownikListController lists it
 * with its name and remarks, and finally deletes it. The typ=dzial parameter selects the
 * dictionary kind both in the form and in the list. The entry is removed at the end so later runs
 * start from the same data.
 */
package controller;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import dao.SlownikDAO;

import domain.Dzial;
import domain.Slownik;

import java.util.List;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.web.bind.support.SimpleSessionStatus;

public class SlownikRekordControllerTest {

	@Test
	public void nowyDzialJestZapisanyIWidocznyNaLiscieDzialow() {
		SlownikRekordController rekord = KontekstTestowy.web().getBean(SlownikRekordController.class);
		ExtendedModelMap model = new ExtendedModelMap();
		MockHttpServletRequest get = new MockHttpServletRequest("GET", "/slownik/slownikRekord.html");
		// typ=dzial makes the form create a Dzial; the next asserts check the view name and the
		// command's class.
		get.addParameter("typ", "dzial");
		assertEquals("slownik/slownikRekord", rekord.getForm(model, get));

		SlownikCommand command = (SlownikCommand) model.get("slownikCommand");
		assertTrue(command.getSlownik() instanceof Dzial);
		String nazwa = "Dzial" + System.nanoTime();
		command.getSlownik().setNazwa(nazwa);
		((Dzial) command.getSlownik()).setUwagi("uwagi");
		MockHttpServletRequest post = new MockHttpServletRequest("POST", "/slownik/slownikRekord.html");
		// obsluga=Zapisz selects the save action.
		post.addParameter("obsluga", "Zapisz");
		SimpleSessionStatus status = new SimpleSessionStatus();
		// The redirect keeps typ, so the list opens on the same dictionary kind.
		assertEquals("redirect:slownikList.html?typ=dzial", rekord.submitForm(new ExtendedModelMap(), post,
				new MockHttpServletResponse(), command, new BeanPropertyBindingResult(command, "slownikCommand"), status));
		assertTrue(status.isComplete());

		SlownikListController lista = KontekstTestowy.web().getBean(SlownikListController.class);
		MockHttpServletRequest list = new MockHttpServletRequest("GET", "/slownik/slownikList.html");
		list.addParameter("typ", "dzial");
		model = new ExtendedModelMap();
		lista.getForm(model, list);
		assertEquals("dzial", model.get("typ"));
		boolean jest = false;
		// The model entry is cast without a check; each element is still tested to be a Dzial.
		for (Slownik s : (List<Slownik>) model.get("slownikList")) {
			assertTrue(s instanceof Dzial);
			// |= keeps the flag true once any entry matches both the name and the remarks.
			jest |= nazwa.equals(s.getNazwa()) && "uwagi".equals(((Dzial) s).getUwagi());
		}
		assertTrue(jest);

		// the list shows one page: leave no entries behind for later runs
		final int id = command.getSlownik().getId();
		KontekstTestowy.wTransakcji(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus s) {
				SlownikDAO dao = (SlownikDAO) KontekstTestowy.get().getBean("slownikDAO");
				// Loads and deletes within one transaction, so the entity is attached when
				// deleted.
				dao.delete(dao.get(id));
				return null;
			}
		});
	}
}
