/*
 * Embeddable address holding a postal code and a many-to-one reference to a Wojewodztwo entity.
 * Its columns, including the foreign key, live in the embedding entity's table.
 */
package domain;

import javax.persistence.Embeddable;
import javax.persistence.ManyToOne;

/**
 * User's address, stored in the user's own table.
 */
@Embeddable
public class Adres
{
    private String kodPocztowy;

    @ManyToOne
    private Wojewodztwo wojewodztwo;

    public String getKodPocztowy()
    {
        return kodPocztowy;
    }

    public void setKodPocztowy(String kodPocztowy)
    {
        this.kodPocztowy = kodPocztowy;
    }

    public Wojewodztwo getWojewodztwo()
    {
        return wojewodztwo;
    }

    public void setWojewodztwo(Wojewodztwo wojewodztwo)
    {
        this.wojewodztwo = wojewodztwo;
    }
}
