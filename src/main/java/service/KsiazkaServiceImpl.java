/*
 * Spring bean for book operations, working over four DAOs for books, loans, authors and users.
 * Lending checks for an open loan for the book, meaning a loan record whose dataZwrotu is null,
 * and saves a new loan only if none exists. Returning stamps the current date on the first open
 * loan found, which makes the book available again. Methods that touch lazy collections go through
 * getInitialized, so the author and loan lists load while the transaction is still open.
 */
package service;

import dao.AutorDAO;
import dao.KsiazkaDAO;
import dao.UzytkownikDAO;
import dao.WypozyczenieDAO;
import dao.commons.criteria.IntCriterion;
import dao.commons.criteria.NullCriterion;

import domain.Autor;
import domain.Ksiazka;
import domain.Uzytkownik;
import domain.Wypozyczenie;
import domain.commons.Preselection;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ksiazkaService")
@Transactional
public class KsiazkaServiceImpl implements KsiazkaService{

    /**
     * Injected by Spring; the setters below can replace these DAOs by hand.
     */
    @Autowired
    private KsiazkaDAO ksiazkaDAO;

    @Autowired
    private WypozyczenieDAO wypozyczenieDAO;

    
    @Autowired
    private AutorDAO autorDAO;
    
    @Autowired
    private UzytkownikDAO uzytkownikDAO;

    public AutorDAO getAutorDAO() {
        return autorDAO;
    }

    public void setAutorDAO(AutorDAO autorDAO) {
        this.autorDAO = autorDAO;
    }

    protected final Log logger = LogFactory.getLog(getClass());

    @Override
    public void setKsiazkaDAO(KsiazkaDAO ksiazkaDAO) {
        this.ksiazkaDAO = ksiazkaDAO;
    }


    public void setWypozyczenieDAO(WypozyczenieDAO wypozyczenieDAO) {
        this.wypozyczenieDAO = wypozyczenieDAO;
    }

    /**
     * Zapis nowej ksiazki lub aktualizacja istniejacej.
     */
    @Transactional
    @Override
    public void zapiszKsiazka(Ksiazka ksiazka){
        // An id above zero is treated as an existing row and updated; zero or negative means
        // insert, so a new book must arrive with its id unset.
        if(ksiazka.getId() > 0){
            ksiazkaDAO.update(ksiazka);
        }else{
            ksiazkaDAO.save(ksiazka);
        }
    }

    @Override
    public Ksiazka get(int id)
    {
        return ksiazkaDAO.get(id);
    }

    @Override
    public Ksiazka getInitialized(int id)
    {
        Ksiazka ksiazka = ksiazkaDAO.get(id);
        // Both lazy collections are loaded here, inside the transaction, so callers can read them
        // afterwards; an unknown id returns null with nothing loaded.
        if (ksiazka != null){
            Hibernate.initialize(ksiazka.getListaAutorow());
            Hibernate.initialize(ksiazka.getListaWypozyczen());
        }
        return ksiazka;
    }

    public KsiazkaDAO getKsiazkaDAO() {
        return ksiazkaDAO;
    }

    public Log getLogger() {
        return logger;
    }

    @Override
    public void dodajAutora(int idAutor, int idKsiazka) {
        // The book id must exist: the result is dereferenced without a null check.
        Ksiazka ksiazka = getInitialized(idKsiazka);
        Autor autor = autorDAO.get(idAutor);
        // Adding to the loaded author list records the link; both entities are then passed to
        // saveOrUpdate.
        ksiazka.getListaAutorow().add(autor);
        ksiazkaDAO.saveOrUpdate(ksiazka);
        autorDAO.saveOrUpdate(autor);

    }

    @Override
    public boolean wypozycz(int idKsiazka, int idUzytkownik) {
        // The user is looked up but not checked; only a missing book or an open loan makes this
        // return false.
        Ksiazka ksiazka = getInitialized(idKsiazka);
        Uzytkownik uzytkownik = uzytkownikDAO.get(idUzytkownik);
        if(ksiazka != null && isDostepna(ksiazka)){
            // The new loan gets the current time as its lend date and no return date, the state
            // that isDostepna and oddaj treat as open.
            Wypozyczenie w = new Wypozyczenie();
            w.setDataWypozyczenia(new Date());
            w.setOpis("opis");
            w.setKsiazka(ksiazka);
            w.setUzytkownik(uzytkownik);
            wypozyczenieDAO.save(w);
            return true;
        }
        return false;
    }

    @Override
    public boolean isDostepna(Ksiazka ksiazka) {
        // Queries loans of this book whose dataZwrotu is null; the book is available only when
        // this yields null or an empty list, e.g. one past loan with a return date set gives an
        // empty list and so true.
        Preselection preselection = new Preselection(Wypozyczenie.class);
        preselection.setActive(true);
        preselection.getCriteriaList().add(new IntCriterion("ksiazka.id", " " , ksiazka.getId()));
        preselection.getCriteriaList().add(new NullCriterion("dataZwrotu", " "));
        List<Wypozyczenie> listaWypozyczen = wypozyczenieDAO.findByCriteria(preselection);
        if(listaWypozyczen == null || listaWypozyczen.isEmpty()){
            return true;
        }
        return false;
    }

    @Override
    public boolean oddaj(int idKsiazka) {
        // Open loans are found with the same two criteria as isDostepna; if several are open, only
        // the first one returned is closed.
        Preselection preselection = new Preselection(Wypozyczenie.class);
        preselection.setActive(true);
        preselection.getCriteriaList().add(new IntCriterion("ksiazka.id", "" , idKsiazka));
        preselection.getCriteriaList().add(new NullCriterion("dataZwrotu", " "));
        List<Wypozyczenie> listaWypozyczen = wypozyczenieDAO.findByCriteria(preselection);
        if(listaWypozyczen != null && ! listaWypozyczen.isEmpty()){
            // Setting dataZwrotu closes the loan, so a second oddaj for the same book then finds
            // nothing and returns false.
            listaWypozyczen.get(0).setDataZwrotu(new Date());
            wypozyczenieDAO.update(listaWypozyczen.get(0));
            return true;
        }
        return false;
    }

    @Override
    public List<Ksiazka> loadAll() {
        return ksiazkaDAO.loadAll();
    }

    public UzytkownikDAO getUzytkownikDAO() {
        return uzytkownikDAO;
    }

    public void setUzytkownikDAO(UzytkownikDAO uzytkownikDAO) {
        this.uzytkownikDAO = uzytkownikDAO;
    }

    public WypozyczenieDAO getWypozyczenieDAO() {
        return wypozyczenieDAO;
    }

    @Override
    public List<Ksiazka> findByCriteria(Preselection preselection) {
        return ksiazkaDAO.findByCriteria(preselection);
    }

    @Override
    public List<Ksiazka> findByCriteria(Preselection preselection, boolean ograniczenie) {
        // The ograniczenie flag is passed unchanged to the DAO.
        return ksiazkaDAO.findByCriteria(preselection, ograniczenie);
    }

}
