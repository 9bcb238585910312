/*
 * Spring repository bean named slownikDAO whose Slownik operations all come from GenericDAOImpl.
 */
package dao;

import dao.commons.GenericDAOImpl;

import domain.Slownik;

import org.springframework.stereotype.Repository;

@Repository("slownikDAO")
public class SlownikDAOImpl extends GenericDAOImpl<Slownik>implements SlownikDAO{

}
