/*
 * Spring bean slownikService that hands Slownik reads and searches straight to the injected DAO
 * and chooses between update and insert on save. The class-level transaction covers every method.
 */
package service;

import dao.SlownikDAO;

import domain.Slownik;
import domain.commons.Preselection;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("slownikService")
@Transactional
public class SlownikServiceImpl implements SlownikService {

    @Autowired
    private SlownikDAO slownikDAO;

    @Override
    public List<Slownik> findByCriteria(Preselection preselection) {
        return slownikDAO.findByCriteria(preselection);
    }

    @Override
    public Slownik get(int id) {
        return slownikDAO.get(id);
    }

    @Override
    public List<Slownik> findByCriteria(Preselection preselection,
            boolean ograniczenie) {
        // ograniczenie is forwarded unchanged; its effect is defined in the DAO.
        return slownikDAO.findByCriteria(preselection,ograniczenie);
    }

    @Override
    public List<Slownik> loadAll() {
        return slownikDAO.loadAll();
    }

    @Transactional
    @Override
    public void zapiszSlownik(Slownik slownik) {
        // A positive id is taken as an existing row and updated; zero or negative leads to an
        // insert, e.g. a fresh entity with id 0 is saved as new.
        if (slownik.getId() > 0) {
            slownikDAO.update(slownik);
        } else {
            slownikDAO.save(slownik);
        }

    }

    public SlownikDAO getSlownikDAO() {
        return slownikDAO;
    }

    /**
     * Lets the DAO be set without autowiring, replacing the injected one.
     */
    public void setSlownikDAO(SlownikDAO slownikDAO) {
        this.slownikDAO = slownikDAO;
    }

    protected final Log logger = LogFactory.getLog(getClass());

}
