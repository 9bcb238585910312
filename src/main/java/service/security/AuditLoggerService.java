/*
 * Contract for writing audit records when entities are inserted, updated or deleted. Each method
 * takes the entity, its id and the parallel arrays of property state, names and Hibernate types.
 * The interface also inherits the generic DAO operations for AuditRecord.
 */
package service.security;

import dao.commons.GenericDAO;

import domain.security.AuditRecord;

import java.io.Serializable;

import org.hibernate.type.Type;

public interface AuditLoggerService extends GenericDAO<AuditRecord> {
    public void logSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) throws SecurityException;
    public void logUpdate(Object entity, Serializable id, Object[] currentState, Object[] previousState, String[] propertyNames, Type[] types) throws SecurityException;
    public void logDelete(Object entity, Serializable id);



}
