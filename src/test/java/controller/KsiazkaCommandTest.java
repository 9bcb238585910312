/*
 * Walks KsiazkaCommand through adding two authors, editing the first, and deleting one while
 * another is being edited. Each step is checked through the book's author list and the command's
 * working author.
 */
package controller;

import static org.junit.Assert.*;

import domain.Ksiazka;

import org.junit.Test;

public class KsiazkaCommandTest {

	@Test
	public void dodanieEdycjaIUsuniecieAutora() {
		KsiazkaCommand command = new KsiazkaCommand();
		command.setKsiazka(new Ksiazka());
		command.getAutor().setImie("Adam");
		command.getAutor().setNazwisko("Mickiewicz");
		// With no author being edited, zmienAutor appends the working author: first Mickiewicz,
		// then Prus, giving two entries.
		command.zmienAutor();
		command.getAutor().setNazwisko("Prus");
		command.zmienAutor();
		assertEquals(2, command.getKsiazka().getListaAutorow().size());
		assertTrue(command.isNewAutor());

		command.edytujAutor(0);
		assertEquals("Mickiewicz", command.getAutor().getNazwisko());
		// Editing works on a separate object, so changes stay off the list until zmienAutor.
		assertNotSame(command.getKsiazka().getListaAutorow().get(0), command.getAutor());
		command.getAutor().setImie("Adam Bernard");
		command.zmienAutor();
		assertEquals(2, command.getKsiazka().getListaAutorow().size());
		assertEquals("Adam Bernard", command.getKsiazka().getListaAutorow().get(0).getImie());
		// After the edit is applied, the list still has two entries, and the working author starts
		// over empty.
		assertNull(command.getAutor().getImie());

		command.edytujAutor(1);
		// Deleting index 0 while index 1 is being edited leaves only Prus, and the command is back
		// in new-author mode.
		command.usunAutor(0);
		assertEquals(1, command.getKsiazka().getListaAutorow().size());
		assertEquals("Prus", command.getKsiazka().getListaAutorow().get(0).getNazwisko());
		assertTrue(command.isNewAutor());
	}
}
