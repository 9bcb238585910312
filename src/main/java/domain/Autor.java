/*
 * Persistent author entity with a sequence-generated id, first and last name, and an active flag
 * that starts true. A version counter guards concurrent updates through optimistic locking.
 */
package domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;

/**
 * Book author; a new author is active, since only active authors are suggested.
 */
@Entity
public class Autor
{
	@Id @SequenceGenerator(name="Autor_SEQUENCE", sequenceName="autor_seq")
    @GeneratedValue(generator="Autor_SEQUENCE")
    private int id;

    private String imie;

    private String nazwisko;

    private boolean aktywny = true;

    /**
     * Hibernate increments this on each update and rejects a write whose value is stale.
     */
    @Version
    int optLock;

    /**
     * Copies this author's data, not its id, into the given author.
     */
    public void copy(Autor autor)
    {
        // The target keeps its own id and optLock, so only the name and active flag change on it.
        autor.setImie(imie);
        autor.setNazwisko(nazwisko);
        autor.setAktywny(aktywny);
    }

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

	public boolean isAktywny()
	{
		return aktywny;
	}

	public void setAktywny(boolean aktywny)
	{
		this.aktywny = aktywny;
	}
}
