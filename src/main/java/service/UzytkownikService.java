/*
 * Contract for user operations: lookup by id or login, a variant that also loads the loan list,
 * criteria searches, saving, a user count printed to standard output, and the user matching the
 * current login.
 */
package service;

import domain.Uzytkownik;
import domain.commons.Preselection;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation=Propagation.REQUIRED)
public interface UzytkownikService {

    public Uzytkownik get(int id);
    List<Uzytkownik> loadAll();
    public Uzytkownik getInitialized(int id);
    public Uzytkownik getByLogin(String login);

    /**
     * Returns nothing; the count is only printed.
     */
    void liczbaUzytkownikow();
    void zapiszUzytkownik(Uzytkownik uzytkownik);
    List<Uzytkownik> findByCriteria(Preselection preselection);
    List<Uzytkownik> findByCriteria(Preselection preselection, boolean ograniczenie);

    Uzytkownik getZalogowanyUzytkownik();
}
