/*
 * Contract for Slownik lookups by id, criteria searches, a full load and one save method; REQUIRED
 * propagation has each call join a current transaction or open one.
 */
package service;

import domain.Slownik;
import domain.commons.Preselection;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation=Propagation.REQUIRED)
public interface SlownikService {
    public List<Slownik> findByCriteria(Preselection preselection);

    public Slownik get(int id);

    void zapiszSlownik(Slownik slownik);
    
    List<Slownik> findByCriteria(Preselection preselection, boolean ograniczenie);

    List<Slownik> loadAll();
}
