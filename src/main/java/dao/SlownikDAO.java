/*
 * Data-access contract for Slownik records that adds nothing to GenericDAO's operations.
 */
package dao;

import dao.commons.GenericDAO;

import domain.Slownik;

public interface SlownikDAO extends GenericDAO<Slownik>{

}
