/*
 * Drives ListyServlet with mock requests to check last-name suggestions. The helper wires the web
 * context into a mock servlet context, sends q and pole=nazwisko, and returns the response body.
 * The test saves an author under a unique last name in its own transaction, then checks one
 * matching and one non-matching query.
 */
package commons.servlet.ajax;

import static org.junit.Assert.*;

import commons.KontekstTestowy;

import dao.AutorDAO;

import domain.Autor;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.web.context.WebApplicationContext;

public class ListyServletTest {

	private String podpowiedz(String q) throws Exception {
		MockServletContext kontekst = new MockServletContext();
		// The servlet finds its beans through the root context attribute; the web context also
		// sees the root beans through its parent.
		kontekst.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, KontekstTestowy.web());
		MockHttpServletRequest request = new MockHttpServletRequest(kontekst, "GET", "/listy");
		request.addParameter("q", q);
		request.addParameter("pole", "nazwisko");
		MockHttpServletResponse response = new MockHttpServletResponse();
		new ListyServlet().service(request, response);
		// Any status other than 200 fails here, before the body is checked.
		assertEquals(200, response.getStatus());
		return response.getContentAsString();
	}

	@Test
	public void podpowiadaNazwiskaOdPoczatku() throws Exception {
		// The nanoTime suffix keeps this author apart from authors saved by earlier runs.
		final String nazwisko = "Listy" + System.nanoTime();
		// The author is committed first, so the servlet's own query can see it.
		KontekstTestowy.wTransakcji(new TransactionCallback<Object>() {
			public Object doInTransaction(TransactionStatus status) {
				Autor a = new Autor();
				a.setImie("Jan");
				a.setNazwisko(nazwisko);
				((AutorDAO) KontekstTestowy.get().getBean("autorDAO")).save(a);
				return null;
			}
		});
		// A leading space leaves no empty prefix that would match every author.
		assertEquals(nazwisko + " Jan\n", podpowiedz(" " + nazwisko.toLowerCase()));
		// With a suffix that no saved name has, the body is empty.
		assertEquals("", podpowiedz(nazwisko + "Nikt"));
	}
}
