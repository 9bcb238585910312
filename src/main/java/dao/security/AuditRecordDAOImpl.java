/*
 * Reads audit records through the current Hibernate session of the inherited session factory, so
 * every call needs a session bound to the caller's context.
 */
package dao.security;

import dao.commons.GenericDAOImpl;

import domain.security.AuditRecord;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class AuditRecordDAOImpl extends GenericDAOImpl<AuditRecord>implements AuditRecordDAO{

	public List<AuditRecord> findAll() {
		return getSessionFactory().getCurrentSession().createQuery("from auditrecord u order by u.timestamp").list();
	}
	
	/**
	 * Runs the same HQL query as findAll, returning every record ordered by timestamp.
	 */
	public List<AuditRecord> findAllUzytkownicy() {
		return getSessionFactory().getCurrentSession().createQuery("from auditrecord u order by u.timestamp").list();
	}

	public AuditRecord getByLogin(String login) {
		List<AuditRecord> lista= getSessionFactory().getCurrentSession().createQuery("from auditrecord where login=:login").setParameter("login", login).list();
		// Several records may share a login, so only the first element of the result list is
		// returned, and null when none match.
		return lista.size() == 0 ? null : lista.get(0);
	}
	
	

}
