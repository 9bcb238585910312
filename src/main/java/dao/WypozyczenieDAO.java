/*
 * Data-access contract for Wypozyczenie records that adds nothing to GenericDAO's operations.
 */
package dao;

import dao.commons.GenericDAO;

import domain.Wypozyczenie;

public interface WypozyczenieDAO extends GenericDAO<Wypozyczenie>{

}
