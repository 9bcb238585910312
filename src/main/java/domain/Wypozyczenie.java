/*
 * Persistent loan linking one book to one user, with the loan date, return date and a note. Both
 * links are many-to-one and are owned here, so setting ksiazka and uzytkownik is what writes the
 * foreign keys. Unlike the book and user entities, it has no version field.
 */
package domain;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;

/**
 * Loan of a book to a user; an empty dataZwrotu marks an open loan.
 */
@Entity
public class Wypozyczenie
{
	@Id @SequenceGenerator(name="Wypozyczenie_SEQUENCE", sequenceName="wypozyczenie_seq")
    @GeneratedValue(generator="Wypozyczenie_SEQUENCE")
    private int id;

    private Date dataWypozyczenia;

    /**
     * Null while the book is still out; set when the book is returned.
     */
    private Date dataZwrotu;

    private String opis;

    /**
     * The owning side of Ksiazka.listaWypozyczen.
     */
    @ManyToOne
    private Ksiazka ksiazka;

    /**
     * The owning side of Uzytkownik.listaWypozyczen.
     */
    @ManyToOne
    private Uzytkownik uzytkownik;

    public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public Date getDataWypozyczenia()
	{
		return dataWypozyczenia;
	}

	public void setDataWypozyczenia(Date dataWypozyczenia)
	{
		this.dataWypozyczenia = dataWypozyczenia;
	}

	public Date getDataZwrotu()
	{
		return dataZwrotu;
	}

	public void setDataZwrotu(Date dataZwrotu)
	{
		this.dataZwrotu = dataZwrotu;
	}

	public String getOpis()
	{
		return opis;
	}

	public void setOpis(String opis)
	{
		this.opis = opis;
	}

	public Ksiazka getKsiazka()
	{
		return ksiazka;
	}

	public void setKsiazka(Ksiazka ksiazka)
	{
		this.ksiazka = ksiazka;
	}

	public Uzytkownik getUzytkownik()
	{
		return uzytkownik;
	}

	public void setUzytkownik(Uzytkownik uzytkownik)
	{
		this.uzytkownik = uzytkownik;
	}
}
