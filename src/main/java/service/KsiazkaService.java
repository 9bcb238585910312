/*
 * Contract for book operations: saving, loading with or without collections, linking an author,
 * lending, returning and criteria searches. REQUIRED propagation on the interface makes each call
 * join or start a transaction.
 */
package service;

import dao.KsiazkaDAO;

import domain.Ksiazka;
import domain.commons.Preselection;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation=Propagation.REQUIRED)
public interface KsiazkaService {

    void zapiszKsiazka(Ksiazka ksiazka);

    /**
     * Exposes DAO injection on the contract, so code holding only the interface can replace the
     * DAO.
     */
    public void setKsiazkaDAO(KsiazkaDAO ksiazkaDAO);

    public Ksiazka getInitialized(int id);

    public Ksiazka get(int id);

    void dodajAutora(int idAutor, int idKsiazka);

    public boolean wypozycz(int idKsiazka, int idUzytkownik);

    boolean isDostepna(Ksiazka ksiazka);

    boolean oddaj(int idKsiazka);

    public List<Ksiazka> loadAll();

    public List<Ksiazka> findByCriteria(Preselection preselection);

    /**
     * The boolean is forwarded to the DAO, where its effect is defined.
     */
    List<Ksiazka> findByCriteria(Preselection preselection, boolean ograniczenie);
}
