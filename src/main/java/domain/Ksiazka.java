/*
 * Persistent book entity marked @Auditable, so the session interceptor reports its saves, updates
 * and deletes to the audit service. It holds a title, its authors, its loans, a department, a
 * publisher, an optional file body with its type, and a version counter for optimistic locking.
 */
package domain;

import commons.security.audit.Auditable;

import domain.enumType.TypPlik;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;

import org.hibernate.annotations.Cascade;

/**
 * Book with its authors, loans, dictionary entries and an optional stored file.
 */
@Entity
@Auditable
public class Ksiazka
{
	@Id @SequenceGenerator(name="Ksiazka_SEQUENCE", sequenceName="ksiazka_seq")
    @GeneratedValue(generator="Ksiazka_SEQUENCE")
    private int id;

    private String tytul;

    /**
     * Loaded with the book, since the book list shows the authors; new authors are saved with it.
     */
    @ManyToMany(fetch=FetchType.EAGER)
    @Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
    private List<Autor> listaAutorow = new ArrayList<Autor>();

    /**
     * mappedBy makes Wypozyczenie.ksiazka the owning side: adding a loan to this list alone writes
     * no foreign key.
     */
    @OneToMany(mappedBy="ksiazka")
    private List<Wypozyczenie> listaWypozyczen = new ArrayList<Wypozyczenie>();

    @ManyToOne
    private Dzial dzial;

    @ManyToOne
    private Wydawnictwo wydawnictwo;

    /**
     * The whole file content is a plain field of the entity, so it is loaded whenever the book is.
     */
    private byte[] plik;

    /**
     * Stored as the constant's name: renaming a TypPlik constant breaks existing rows, while
     * reordering the constants does not.
     */
    @Enumerated(EnumType.STRING)
    private TypPlik typPlik;

    /**
     * Incremented by Hibernate on each update; a save carrying an older value fails.
     */
    @Version
    int optLock;

    public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getOptLock()
	{
		return optLock;
	}

	public void setOptLock(int optLock)
	{
		this.optLock = optLock;
	}

	public String getTytul()
	{
		return tytul;
	}

	public void setTytul(String tytul)
	{
		this.tytul = tytul;
	}

	public List<Autor> getListaAutorow()
	{
		// Returns the live list, so a caller that adds or removes authors changes what the book
		// will save.
		return listaAutorow;
	}

	public void setListaAutorow(List<Autor> listaAutorow)
	{
		this.listaAutorow = listaAutorow;
	}

	public List<Wypozyczenie> getListaWypozyczen()
	{
		return listaWypozyczen;
	}

	public void setListaWypozyczen(List<Wypozyczenie> listaWypozyczen)
	{
		this.listaWypozyczen = listaWypozyczen;
	}

	public Dzial getDzial()
	{
		return dzial;
	}

	public void setDzial(Dzial dzial)
	{
		this.dzial = dzial;
	}

	public Wydawnictwo getWydawnictwo()
	{
		return wydawnictwo;
	}

	public void setWydawnictwo(Wydawnictwo wydawnictwo)
	{
		this.wydawnictwo = wydawnictwo;
	}

	public byte[] getPlik()
	{
		return plik;
	}

	public void setPlik(byte[] plik)
	{
		this.plik = plik;
	}

	public TypPlik getTypPlik()
	{
		return typPlik;
	}

	public void setTypPlik(TypPlik typPlik)
	{
		this.typPlik = typPlik;
	}
}
