/*
 * Spring repository bean named ksiazkaDAO whose Ksiazka operations all come from GenericDAOImpl.
 */
package dao;

import dao.commons.GenericDAOImpl;

import domain.Ksiazka;

import org.springframework.stereotype.Repository;

@Repository("ksiazkaDAO")
public class KsiazkaDAOImpl extends GenericDAOImpl<Ksiazka> implements KsiazkaDAO {

}
