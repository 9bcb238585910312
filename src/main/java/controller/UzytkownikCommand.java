/*
 * Session-held form object that wraps the Uzytkownik being edited on the record page.
 */
package controller;

import domain.Uzytkownik;

public class UzytkownikCommand
  {
  private Uzytkownik uzytkownik;

  public Uzytkownik getUzytkownik()
    {
    return uzytkownik;
    }
  public void setUzytkownik(Uzytkownik uzytkownik)
    {
    this.uzytkownik=uzytkownik;
    }
  }
