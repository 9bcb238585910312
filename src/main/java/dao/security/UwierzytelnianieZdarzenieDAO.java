/*
 * Declares the DAO for UwierzytelnianieZdarzenie entities with only the operations inherited from
 * GenericDAO.
 */
package dao.security;

import dao.commons.GenericDAO;

import domain.security.UwierzytelnianieZdarzenie;

public interface UwierzytelnianieZdarzenieDAO extends GenericDAO<UwierzytelnianieZdarzenie>{
}
