package controller;

import domain.Autor;
import domain.Ksiazka;

import org.springframework.web.multipart.MultipartFile;

/**
 * Form object for editing a book. It holds the book, an uploaded file, an identifier, a list page
 * number, and a working author together with the index of the author-list entry it refers to. An
 * autorIndex below zero means the working author is new. setKsiazka must be called before any
 * author method, because they all go through the book's author list.
 */
public class KsiazkaCommand 
{
	private String identyfikator;
	private Ksiazka ksiazka;
	private MultipartFile plik;
	private int page = 0;
	
	Autor autor = new Autor();
	private int autorIndex = -1;

	public boolean isNewAutor() 
	{
		if (autorIndex < 0)
			return true;
		else
			return false;
	}
	
	/**
	 * A new author is appended to the book's list. Otherwise copy is called between the working
	 * author and the entry at autorIndex. Either way a fresh empty author and index -1 follow, so
	 * the next call starts as new.
	 */
	public void zmienAutor()
	{
		if (isNewAutor())
		{
			ksiazka.getListaAutorow().add(autor);
		}
		else
		{
			autor.copy(ksiazka.getListaAutorow().get(autorIndex));
		}
		autor = new Autor();
		autorIndex = -1;
	}
	
	/**
	 * An index outside the list throws from the list's get. The fresh Autor is passed to the
	 * entry's copy, and autorIndex marks that entry as the one being edited.
	 */
	public void edytujAutor(int index)
	{
		autorIndex = index;
		autor = new Autor();
		ksiazka.getListaAutorow().get(index).copy(autor);
	}

	/**
	 * Removal resets autorIndex to -1, so an edit in progress becomes a new author. The working
	 * author object itself is kept.
	 */
	public void usunAutor(int index)
	{
		ksiazka.getListaAutorow().remove(index);
		autorIndex = -1;
	}
	
	public Ksiazka getKsiazka() 
	{
		return ksiazka;
	}

	public void setKsiazka(Ksiazka ksiazka) 
	{
		this.ksiazka = ksiazka;
	}

	public int getPage() 
	{
		return page;
	}

	public void setPage(int page) 
	{
		this.page = page;
	}
	
	/**
	 * Page moves are clamped. With pageCount 3 the page goes 0, 1, 2 and then stays at 2; pageDown
	 * stops at 0.
	 */
	public void pageUp(int pageCount) 
	{
		if (page < pageCount - 1)
			page++;
	}

	public void pageDown() 
	{
		if (page > 0)
			page--;
	}

	public Autor getAutor() {
		return autor;
	}

	public void setAutor(Autor autor) {
		this.autor = autor;
	}

	public int getAutorIndex() {
		return autorIndex;
	}

	public void setAutorIndex(int autorIndex) {
		this.autorIndex = autorIndex;
	}
	public MultipartFile getPlik() {
		return plik;
	}

	public void setPlik(MultipartFile plik) {
		this.plik = plik;
	}

	public String getIdentyfikator() {
		return identyfikator;
	}

	public void setIdentyfikator(String identyfikator) {
		this.identyfikator = identyfikator;
	}

}
