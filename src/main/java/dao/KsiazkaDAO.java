/*
 * Data-access contract for Ksiazka records that adds nothing to GenericDAO's operations.
 */
package dao;

import dao.commons.GenericDAO;

import domain.Ksiazka;

public interface KsiazkaDAO extends GenericDAO<Ksiazka> {

}
