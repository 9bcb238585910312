/*
 * Tests UzytkownikRekordController's Mail and Oddaj actions against a local GreenMail SMTP server.
 * Before each test, a fresh user named Anna is saved, loaded with getInitialized into the command,
 * and the mail server is started; it is stopped after each test. Mail sends one message and keeps
 * the form open. Oddaj closes an open loan, sends one return message, and sends nothing more when
 * repeated.
 */
package controller;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import commons.KontekstTestowy;

import domain.Ksiazka;
import domain.Uzytkownik;

import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.web.bind.support.SimpleSessionStatus;

import service.KsiazkaService;
import service.UzytkownikService;

public class UzytkownikRekordControllerTest {

	private GreenMail smtp;
	private Uzytkownik anna;
	private UzytkownikCommand command;
	/**
	 * JUnit creates a new test instance per test, so each test starts with a fresh status.
	 */
	private SimpleSessionStatus status = new SimpleSessionStatus();

	@Before
	public void annaISerwerPoczty() {
		UzytkownikService service = (UzytkownikService) KontekstTestowy.get().getBean("uzytkownikService");
		anna = new Uzytkownik();
		anna.setImie("Anna");
		anna.setNazwisko("Nowak");
		anna.setLogin("anna" + System.nanoTime() + "@example.com");
		anna.setHaslo("anna");
		service.zapiszUzytkownik(anna);
		command = new UzytkownikCommand();
		// The command gets the user as loaded by getInitialized, not the object that was just
		// saved.
		command.setUzytkownik(service.getInitialized(anna.getId()));

		// The port comes from the mail.port system property, defaulting to 3025; the application's
		// mail sender must reach this host and port.
		smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.port", 3025), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
	}

	@After
	public void stop() {
		smtp.stop();
	}

	private String akcja(String obsluga, String row) {
		MockHttpServletRequest post = new MockHttpServletRequest("POST", "/uzytkownik/uzytkownikRekord.html");
		post.addParameter("obsluga", obsluga);
		// Only Oddaj passes a row, the id of the book being returned.
		if (row != null)
			post.addParameter("row", row);
		return KontekstTestowy.web().getBean(UzytkownikRekordController.class).submitForm(new ExtendedModelMap(), post,
				new MockHttpServletResponse(), command, new BeanPropertyBindingResult(command, "uzytkownikCommand"), status);
	}

	private MimeMessage jedynyMail() {
		// Waits up to ten seconds for at least one message to arrive.
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		// More than one message fails the test.
		assertEquals(1, smtp.getReceivedMessages().length);
		return mail;
	}

	@Test
	public void mailDochodziDoUzytkownikaAFormularzZostaje() throws Exception {
		assertEquals("uzytkownik/uzytkownikRekord", akcja("Mail", null));
		// Mail returns the form view without completing the session, so the command stays for
		// further editing.
		assertFalse(status.isComplete());

		MimeMessage mail = jedynyMail();
		assertEquals(anna.getLogin(), mail.getAllRecipients()[0].toString());
		assertEquals("Kontakt z biblioteką", mail.getSubject());
		assertTrue(GreenMailUtil.getBody(mail).contains("Anna Nowak"));
	}

	@Test
	public void oddajZamykaWypozyczenieIWysylaMailOZwrocie() throws Exception {
		KontekstTestowy.zaloguj(anna.getLogin());
		KsiazkaService ksiazkaService = (KsiazkaService) KontekstTestowy.get().getBean("ksiazkaService");
		Ksiazka k = new Ksiazka();
		k.setTytul("Do zwrotu");
		ksiazkaService.zapiszKsiazka(k);
		// Opens a loan of the new book to Anna.
		ksiazkaService.wypozycz(k.getId(), anna.getId());

		// After the return, the controller redirects back to the same user's record.
		assertEquals("redirect:uzytkownikRekord.html?id=" + anna.getId(), akcja("Oddaj", String.valueOf(k.getId())));
		// The book counts as available again once the loan is closed.
		assertTrue(ksiazkaService.isDostepna(k));
		MimeMessage mail = jedynyMail();
		assertEquals(anna.getLogin(), mail.getAllRecipients()[0].toString());
		assertEquals("Zwrot książki", mail.getSubject());

		// a second Oddaj finds no open loan and sends nothing more
		akcja("Oddaj", String.valueOf(k.getId()));
		// Gives a late message, if one were sent, time to arrive before counting.
		Thread.sleep(1000);
		// Still one message: the repeated Oddaj sent none.
		assertEquals(1, smtp.getReceivedMessages().length);
	}
}
