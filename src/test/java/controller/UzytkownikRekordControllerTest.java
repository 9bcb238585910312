package controller;

import static org.junit.Assert.*;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import commons.KontekstTestowy;

import domain.Uzytkownik;

import javax.mail.internet.MimeMessage;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.web.bind.support.SimpleSessionStatus;

import service.UzytkownikService;

public class UzytkownikRekordControllerTest {

	@Test
	public void mailDochodziDoUzytkownikaAFormularzZostaje() throws Exception {
		UzytkownikService service = (UzytkownikService) KontekstTestowy.get().getBean("uzytkownikService");
		Uzytkownik u = new Uzytkownik();
		u.setImie("Anna");
		u.setNazwisko("Nowak");
		u.setLogin("anna" + System.nanoTime() + "@example.com");
		u.setHaslo("anna");
		service.zapiszUzytkownik(u);

		UzytkownikRekordController controller = KontekstTestowy.web().getBean(UzytkownikRekordController.class);
		UzytkownikCommand command = new UzytkownikCommand();
		command.setUzytkownik(service.getInitialized(u.getId()));
		MockHttpServletRequest post = new MockHttpServletRequest("POST", "/uzytkownik/uzytkownikRekord.html");
		post.addParameter("obsluga", "Mail");

		GreenMail smtp = new GreenMail(new ServerSetup(Integer.getInteger("mail.port", 3025), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		try {
			SimpleSessionStatus status = new SimpleSessionStatus();
			assertEquals("uzytkownik/uzytkownikRekord", controller.submitForm(new ExtendedModelMap(), post,
					new MockHttpServletResponse(), command, new BeanPropertyBindingResult(command, "uzytkownikCommand"), status));
			assertFalse(status.isComplete());

			assertTrue(smtp.waitForIncomingEmail(10000, 1));
			MimeMessage mail = smtp.getReceivedMessages()[0];
			assertEquals(u.getLogin(), mail.getAllRecipients()[0].toString());
			assertEquals("Kontakt z biblioteką", mail.getSubject());
			assertTrue(GreenMailUtil.getBody(mail).contains("Anna Nowak"));
		} finally {
			smtp.stop();
		}
	}
}
