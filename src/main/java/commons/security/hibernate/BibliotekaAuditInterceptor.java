/*
 * Forwards Hibernate session events to the AuditLoggerService bean, but only for entities whose
 * class carries @Auditable. The three hooks are saves, dirty flushes and deletes. The service is
 * fetched from the Spring context on every event, so setApplicationContext must run before the
 * session factory fires its first event. None of the hooks alters entity state, which is why the
 * save and flush hooks both return false.
 */
package commons.security.hibernate;

import commons.security.audit.Auditable;

import java.io.Serializable;

import org.hibernate.EmptyInterceptor;
import org.hibernate.type.Type;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import service.security.AuditLoggerService;

/**
 * Interceptor fabryki sesji: zapis, zmiane i usuniecie encji oznaczonej @Auditable
 * przekazuje do AuditLoggerService.
 */
public class BibliotekaAuditInterceptor extends EmptyInterceptor implements ApplicationContextAware {

	private static final long serialVersionUID = -3150246577542386911L;

	private ApplicationContext applicationContext;

	/**
	 * Looked up on use: the service needs the session factory this interceptor belongs to.
	 */
	private AuditLoggerService getAuditLoggerService() {
		// Looked up on each event rather than cached in a field; if the context was never set,
		// this throws a NullPointerException.
		return applicationContext.getBean(AuditLoggerService.class);
	}

	private boolean isAuditable(Object entity) {
		// Only the entity's runtime class is checked, so entities without the annotation never
		// trigger the service lookup.
		return entity.getClass().isAnnotationPresent(Auditable.class);
	}

	@Override
	public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		if (isAuditable(entity))
			getAuditLoggerService().logSave(entity, id, state, propertyNames, types);
		// False tells Hibernate the state array was left unmodified.
		return false;
	}

	@Override
	public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
			String[] propertyNames, Type[] types) {
		if (isAuditable(entity))
			getAuditLoggerService().logUpdate(entity, id, currentState, previousState, propertyNames, types);
		// The same rule as onSave: the current state is reported, not changed.
		return false;
	}

	@Override
	public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
		// A delete passes only the entity and its id on, not its state.
		if (isAuditable(entity))
			getAuditLoggerService().logDelete(entity, id);
	}

	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
