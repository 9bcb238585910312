/*
 * Declares audit record queries beyond GenericDAO: listing every record and finding one record by
 * login.
 */
package dao.security;

import dao.commons.GenericDAO;

import domain.security.AuditRecord;

import java.util.List;

public interface AuditRecordDAO extends GenericDAO<AuditRecord>{
	List<AuditRecord> findAll();
	AuditRecord getByLogin(String login);
	List<AuditRecord> findAllUzytkownicy();
}
