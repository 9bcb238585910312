/*
 * Base entity for named records with a sequence-generated id and an optimistic-lock version.
 * Table-per-class inheritance gives each subclass its own table that holds these inherited
 * columns.
 */
package domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;

@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public class Slownik
{
	/**
	 * All subclasses draw ids from the one slownik_seq sequence, so ids stay distinct across their
	 * separate tables.
	 */
	@Id @SequenceGenerator(name="Slownik_SEQUENCE", sequenceName="slownik_seq")
    @GeneratedValue(generator="Slownik_SEQUENCE") 
    private int id;

    private String nazwa;

    @Version
    int optLock;

    public int getId()
	{
		return id;
	}

	public int getOptLock()
	{
		return optLock;
	}

	public void setOptLock(int optLock)
	{
		this.optLock = optLock;
	}
	public void setId(int id)
	{
		this.id = id;
	}

	public String getNazwa()
	{
		return nazwa;
	}

	public void setNazwa(String nazwa)
	{
		this.nazwa = nazwa;
	}
	/**
	 * Returns only the id, so an entity with id 42 prints as 42, not its name.
	 */
	public String toString()
	{
		return String.valueOf(id);
	}
}
