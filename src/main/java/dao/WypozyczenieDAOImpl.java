/*
 * Spring repository bean named wypozyczenieDAO whose Wypozyczenie operations all come from
 * GenericDAOImpl.
 */
package dao;

import dao.commons.GenericDAOImpl;

import domain.Wypozyczenie;

import org.springframework.stereotype.Repository;

@Repository("wypozyczenieDAO")
public class WypozyczenieDAOImpl extends GenericDAOImpl<Wypozyczenie> implements WypozyczenieDAO{

}
