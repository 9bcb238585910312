/*
 * Slownik subclass entity that adds an uwagi string to the inherited id, nazwa and version
 * columns.
 */
package domain;

import javax.persistence.Entity;

@Entity
public class Dzial extends Slownik
{
    String uwagi;

    public String getUwagi()
    {
        return uwagi;
    }

    public void setUwagi(String uwagi)
    {
        this.uwagi = uwagi;
    }
}
