/*
 * Runs KsiazkaRekordController's form setup and a multipart save with a signed-in user, then
 * reloads the saved book through KsiazkaService. The reload checks that the title, the file type
 * and the exact uploaded bytes were stored.
 */
package controller;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import domain.Ksiazka;
import domain.enumType.TypPlik;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;
import org.springframework.ui.ExtendedModelMap;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.web.bind.support.SimpleSessionStatus;

import service.KsiazkaService;

public class KsiazkaRekordControllerTest {

	@Test
	public void zapisKsiazkiZPlikiem() {
		// The save runs with a signed-in user on this thread.
		KontekstTestowy.zaloguj("bibliotekarz@example.com");
		KsiazkaRekordController controller = KontekstTestowy.web().getBean(KsiazkaRekordController.class);
		ExtendedModelMap model = new ExtendedModelMap();
		// getForm puts a fresh KsiazkaCommand into the model under ksiazkaCommand.
		controller.getForm(model, new MockHttpServletRequest("GET", "/ksiazka/ksiazkaRekord.html"));
		KsiazkaCommand command = (KsiazkaCommand) model.get("ksiazkaCommand");
		String tytul = "Z plikiem " + System.nanoTime();
		command.getKsiazka().setTytul(tytul);

		byte[] pdf = "%PDF-1.4 ksiazka".getBytes();
		MockMultipartHttpServletRequest post = new MockMultipartHttpServletRequest();
		// page=Zapisz selects the save action.
		post.addParameter("page", "Zapisz");
		// The file part is named plik, with a PDF content type and a .pdf name.
		post.addFile(new MockMultipartFile("plik", "ksiazka.pdf", "application/pdf", pdf));
		SimpleSessionStatus status = new SimpleSessionStatus();
		assertEquals("redirect:ksiazkaList.html", controller.submitForm(new ExtendedModelMap(), post,
				new MockHttpServletResponse(), command, new BeanPropertyBindingResult(command, "ksiazkaCommand"), status));
		// A complete status shows that the controller ended the form's session attributes after
		// saving.
		assertTrue(status.isComplete());

		// The save assigned the id on the command's own book, so it can be read back from there.
		Ksiazka zapisana = ((KsiazkaService) KontekstTestowy.get().getBean("ksiazkaService")).get(command.getKsiazka().getId());
		assertEquals(tytul, zapisana.getTytul());
		assertEquals(TypPlik.PDF, zapisana.getTypPlik());
		// The stored bytes must match the upload byte for byte.
		assertTrue(Arrays.equals(pdf, zapisana.getPlik()));
	}
}
