/*
 * Form-backing holder that pairs a Slownik with its TypSlownik; the type lets the save handler
 * redirect to the matching list.
 */
package controller;

import domain.Slownik;
import domain.enumType.TypSlownik;

public class SlownikCommand
  {
  private Slownik slownik;
  private TypSlownik typ;

  public Slownik getSlownik()
    {
    return slownik;
    }
  public void setSlownik(Slownik slownik)
    {
    this.slownik=slownik;
    }
  public TypSlownik getTyp()
    {
    return typ;
    }
  public void setTyp(TypSlownik typ)
    {
    this.typ=typ;
    }
  }
