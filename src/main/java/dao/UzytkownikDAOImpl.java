/*
 * Adds two user lookups to the generic DAO, both built as Criteria on the current Hibernate
 * session. The first is a case-insensitive substring search on the imie property, and the second
 * is an exact match on login.
 */
package dao;

import dao.commons.GenericDAOImpl;

import domain.Uzytkownik;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository("uzytkownikDAO")
public class UzytkownikDAOImpl extends GenericDAOImpl<Uzytkownik>implements UzytkownikDAO{
	
	@Override
	public List<Uzytkownik> findByNameLike(String imie) {
		Criteria c = sessionFactory.getCurrentSession().createCriteria(Uzytkownik.class);
		
		// case insensiotive like, z oberwnymi wildcardami
		c.add(Restrictions.ilike("imie", imie, MatchMode.ANYWHERE));
		
		return c.list();
	}
	
	@Override
	public Uzytkownik getByLogin(String login){
		Criteria c = sessionFactory.getCurrentSession().createCriteria(Uzytkownik.class);
		
		// dokladne porownanie, bez interpretowania znakow wieloznacznych w loginie
		c.add(Restrictions.eq("login", login));
		List<Uzytkownik> lista = c.list();
		
		// A login with no match gives null instead of an exception. If several rows match, the
		// first one is returned, and since no order is set, which row comes first is not defined.
		return lista.size() == 0 ? null : lista.get(0);
	}
}
