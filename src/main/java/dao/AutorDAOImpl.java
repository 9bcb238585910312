/*
 * Spring repository bean named autorDAO that inherits every operation from GenericDAOImpl for
 * Autor.
 */
package dao;

import dao.commons.GenericDAOImpl;

import domain.Autor;

import org.springframework.stereotype.Repository;

@Repository("autorDAO")
public class AutorDAOImpl extends GenericDAOImpl<Autor> implements AutorDAO {

}
