/*
 * Slownik subclass entity with no fields of its own, stored in its own table.
 */
package domain;

import javax.persistence.Entity;

@Entity
public class Wojewodztwo extends Slownik
{
}
