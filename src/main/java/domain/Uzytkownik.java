/*
 * Persistent library user with names, a login, a password, active and admin flags, a description,
 * a PESEL number and an embedded address. Loans are reached through a list mapped from the
 * Wypozyczenie side. A version counter gives optimistic locking on updates.
 */
package domain;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;

/**
 * Library user; the login is the e-mail address and must be unique to log in.
 */
@Entity
public class Uzytkownik
{
	@Id @SequenceGenerator(name="Uzytkownik_SEQUENCE", sequenceName="uzytkownik_seq")
    @GeneratedValue(generator="Uzytkownik_SEQUENCE")
    private int id;

    private String imie;

    private String nazwisko;

    /**
     * The database rejects a second user with the same login; the tests build each login with
     * System.nanoTime() to keep it unique across runs.
     */
    @Column(unique=true)
    private String login;

    private String haslo;

    /**
     * Starts false for a new user, unlike the author's active flag.
     */
    private boolean aktywny;

    private boolean admin;

    private String opis;

    private String pesel;

    /**
     * Created eagerly, so getAdres returns an object even before any address data is set, unless
     * setAdres(null) is called.
     */
    @Embedded
    private Adres adres = new Adres();

    /**
     * Inverse side: the loan's uzytkownik field decides the stored link, not this list.
     */
    @OneToMany(mappedBy="uzytkownik")
    private List<Wypozyczenie> listaWypozyczen = new ArrayList<Wypozyczenie>();

    /**
     * Incremented on each update; a write carrying an older value is rejected.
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

	public String getImie()
	{
		return imie;
	}

	public void setImie(String imie)
	{
		this.imie = imie;
	}

	public String getNazwisko()
	{
		return nazwisko;
	}

	public void setNazwisko(String nazwisko)
	{
		this.nazwisko = nazwisko;
	}

	public String getLogin()
	{
		return login;
	}

	public void setLogin(String login)
	{
		this.login = login;
	}

	public String getHaslo()
	{
		return haslo;
	}

	public void setHaslo(String haslo)
	{
		this.haslo = haslo;
	}

	public boolean isAktywny()
	{
		return aktywny;
	}

	public void setAktywny(boolean aktywny)
	{
		this.aktywny = aktywny;
	}

	public boolean isAdmin()
	{
		return admin;
	}

	public void setAdmin(boolean admin)
	{
		this.admin = admin;
	}

	public String getOpis()
	{
		return opis;
	}

	public void setOpis(String opis)
	{
		this.opis = opis;
	}

	public String getPesel()
	{
		return pesel;
	}

	public void setPesel(String pesel)
	{
		this.pesel = pesel;
	}

	public Adres getAdres()
	{
		return adres;
	}

	public void setAdres(Adres adres)
	{
		this.adres = adres;
	}

	public List<Wypozyczenie> getListaWypozyczen()
	{
		return listaWypozyczen;
	}

	public void setListaWypozyczen(List<Wypozyczenie> listaWypozyczen)
	{
		this.listaWypozyczen = listaWypozyczen;
	}
}
