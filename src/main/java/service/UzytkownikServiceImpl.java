/*
 * Spring bean for user records that passes lookups and searches to the injected DAO. On save, a
 * new user has its password encoded with the injected PasswordEncoder and is marked active before
 * insert. An existing user is updated as given. The current user is found by passing the login
 * from BibliotekaThreadContext.getLogin to the login lookup.
 */
package service;

import commons.BibliotekaThreadContext;

import dao.UzytkownikDAO;

import domain.Uzytkownik;
import domain.commons.Preselection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Hibernate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.providers.encoding.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("uzytkownikService")
@Transactional(propagation = Propagation.REQUIRED)
public class UzytkownikServiceImpl implements UzytkownikService {
   
    /**
     * The qualifier picks the bean named uzytkownikDAO when more than one UzytkownikDAO bean could
     * match.
     */
    @Autowired
    @Qualifier("uzytkownikDAO")
    private UzytkownikDAO uzytkownikDAO;

    /**
     * Package-private and autowired; setPasswordEncoder below can replace it.
     */
    @Autowired
    PasswordEncoder passwordEncoder;

    protected final Log logger = LogFactory.getLog(getClass());

    public void setPasswordEncoder(PasswordEncoder passwordEncoder) {
        this.passwordEncoder = passwordEncoder;
    }

    public String zaszyfrujHaslo(String plainPassword) {
        // Passes null as the salt, leaving the result to the plain text and the configured encoder
        // alone.
        return passwordEncoder.encodePassword(plainPassword, null);
    }

    /**
     * Zapis oraz modyfikacja uzytkownika. Jesli modyfikujemy, to nie zmieniamy hasla oraz nie zmieniamy wlasciwosci "aktywny".
     * {@inheritDoc}
     * @param uzytkownik
     */
    @Transactional
    @Override
    public void zapiszUzytkownik(Uzytkownik uzytkownik){
        // An id above zero updates the user as given, with no encoding, so haslo and aktywny are
        // written exactly as they arrive.
        if(uzytkownik.getId() > 0){
            uzytkownikDAO.update(uzytkownik);
        }else{
            // Only a new user is encoded: the plain password read from the entity is replaced by
            // its encoded form, and aktywny is forced to true before insert.
            uzytkownik.setHaslo(zaszyfrujHaslo(uzytkownik.getHaslo()));
            uzytkownik.setAktywny(true);
            uzytkownikDAO.save(uzytkownik);
        }
    }

    @Override
    public Uzytkownik get(int id)
    {
        return uzytkownikDAO.get(id);
    }

    @Override
    public Uzytkownik getInitialized(int id)
    {
        Uzytkownik uzytkownik = uzytkownikDAO.get(id);
        // Loads the loan list while the session is open, so it stays readable after the call; an
        // unknown id returns null.
        if (uzytkownik != null){
            Hibernate.initialize(uzytkownik.getListaWypozyczen());
        }
        return uzytkownik;
    }

    @Override
    public List<Uzytkownik> loadAll(){
        return uzytkownikDAO.loadAll();
    }

    public Log getLogger() {
        return logger;
    }

    @Override
    public Uzytkownik getByLogin(String login){
        return uzytkownikDAO.getByLogin(login);
    }

    @Override
    public void liczbaUzytkownikow() {
        List<Uzytkownik> uzytkownikList = uzytkownikDAO.loadAll();
        // Prints the count instead of returning it; a null or empty result prints size: 0.
        if(uzytkownikList != null && ! uzytkownikList.isEmpty()){
            System.out.println("size: " + uzytkownikList.size());
        }else System.out.println("size: 0");
    }

    @Override
    public List<Uzytkownik> findByCriteria(Preselection preselection) {
        return uzytkownikDAO.findByCriteria(preselection);
    }

    @Override
    public List<Uzytkownik> findByCriteria(Preselection preselection, boolean ograniczenie) {
        return uzytkownikDAO.findByCriteria(preselection, ograniczenie);
    }

    @Override
    public Uzytkownik getZalogowanyUzytkownik() {
        // The result depends on what BibliotekaThreadContext.getLogin returns when this is called,
        // so the login must be in place before the call.
        return uzytkownikDAO.getByLogin(BibliotekaThreadContext.getLogin());
    }

}
