/*
 * Data-access contract for Autor records that adds nothing to GenericDAO's operations.
 */
package dao;

import dao.commons.GenericDAO;

import domain.Autor;

public interface AutorDAO extends GenericDAO<Autor> {

}
