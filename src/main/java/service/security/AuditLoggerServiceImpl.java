/*
 * Writes one AuditRecord for each changed property when an entity is inserted, updated or deleted.
 * logSave, logUpdate and logDelete walk the parallel arrays of property names, types and values
 * and skip fields marked NonAuditableField. Associations are reduced to the related object's id.
 * Each value pair goes to auditOperation, which drops unchanged or excluded properties, formats
 * numbers and dates, stamps time, login and transaction, and saves the record. MANDATORY
 * propagation makes every call join an existing transaction, and auditOperation needs that
 * transaction's current session.
 */
package service.security;

import commons.BibliotekaThreadContext;
import commons.security.audit.AuditableNumer;
import commons.security.audit.NonAuditableField;
import commons.security.hibernate.acl.DMLOperationType;

import dao.commons.GenericDAOImpl;

import domain.security.AuditRecord;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.persistence.ManyToMany;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.type.Type;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("unchecked")
@Transactional(propagation = Propagation.MANDATORY)
@Service
public class AuditLoggerServiceImpl extends GenericDAOImpl<AuditRecord> implements AuditLoggerService {

    /**
     * One formatter is shared by all threads using this singleton, so auditOperation locks it
     * before use.
     */
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    protected final Logger logger = Logger.getLogger(getClass());


    public void logDelete(Object entity, Serializable id) {
        // numer is filled in only for entities that implement AuditableNumer. All other entities
        // are recorded with null.
        String numer=null;
        if (entity instanceof AuditableNumer)
            numer = ((AuditableNumer) entity).getNumer();
        // The id must be an Integer, because of the cast. Any other key type throws
        // ClassCastException.
        auditOperation((Integer) id, entity.getClass().getSimpleName(), numer, DMLOperationType.Delete, "id",
                null, null);
    }


    public void logUpdate(Object entity, Serializable id, Object[] currentState, Object[] previousStateArg, String[] propertyNames, Type[] types)
        throws RuntimeException {

        Session session = null;
        String numer=null;
        Object[] previousState=null;
        
        try {

            
            if (entity instanceof AuditableNumer)
                numer = ((AuditableNumer) entity).getNumer();

            previousState = previousStateArg;
            // no previous state supplied: load the old object from the database in a separate session
            if (previousState == null) {

                // A new session reads the stored row, not the modified instance already held by
                // the current session. It is released in the finally block.
                session = SessionFactoryUtils.getNewSession(getSessionFactory());

                previousState = getPreviousState(session, entity, id, types, previousState, propertyNames);

            }

            for (int i = 0; i < propertyNames.length; i++) {
                // Collections are skipped on update. Only logSave records collection contents.
                if (isAuditable(entity, propertyNames[i]) && (!types[i].isCollectionType())) {
                    if (types[i].isAssociationType()) {
						// The new value comes from the id field of the current related object and
						// the old value from getId on the previous one. Both are strings, so an
						// unchanged key compares equal and writes nothing. The property name gets
						// a dot and the Hibernate type name appended.
						auditOperation((Integer) id, entity.getClass().getSimpleName(), numer, DMLOperationType.Update,
								propertyNames[i] + "." + types[i].getName(), getFKFromState(currentState[i]), getObjectId(previousState[i]));
                    } else {
                        auditOperation((Integer) id, entity.getClass().getSimpleName(),numer, DMLOperationType.Update,
                            propertyNames[i], currentState[i], previousState[i]);
					}
                }
            }
        } catch (IllegalAccessException e) {
            // Reflection failures while loading the old state are rethrown unchecked. Under
            // Spring's default rules this rolls back the caller's transaction.
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } finally {
            if (session != null) {
                SessionFactoryUtils.releaseSession(session, getSessionFactory());
            }
        }

    }


    /**
     * Returns false only when a field with exactly this name, anywhere in the class hierarchy,
     * carries NonAuditableField. A property with no matching field counts as auditable. The
     * hierarchy is scanned again on every call.
     */
    public boolean isAuditable(Object entity, String propertyName) {
        Field[] fields = getAllFields(entity.getClass(), null);
        for (int j = 0; j < fields.length; j++) {
            if (fields[j].getName().equals(propertyName) && fields[j].isAnnotationPresent(NonAuditableField.class)) {
                return false;
            }
        }
        return true;
    }


    public void logSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
        throws SecurityException {

        String numer=null;
        if (entity instanceof AuditableNumer)
            numer = ((AuditableNumer) entity).getNumer();
        
        for (int i = 0; i < propertyNames.length; i++) {
            if (isAuditable(entity, propertyNames[i])) {
                // Only fields annotated ManyToMany are logged. Every other collection mapping
                // writes no record on insert.
                if (types[i].isCollectionType()) {
                    Field[] fields = getAllFields(entity.getClass(), null);
                    for (int j = 0; j < fields.length; j++) {
                        if (propertyNames[i].equals(fields[j].getName())) {
                            if (fields[j].isAnnotationPresent(ManyToMany.class)) {
                                ManyToMany mtm = fields[j].getAnnotation(ManyToMany.class);
                                // logujemy tylko strone bez mappedBy, zeby kolekcja nie byla zapisana dwa razy
                                if (mtm.mappedBy() == null || mtm.mappedBy().length() == 0) {
                                    logCollection((Integer) id, state[i], entity.getClass().getSimpleName() + "."
                                        + propertyNames[i]);
                                }
                            }
                        }
                    }
                } else {
                    // A related entity is stored as the text of its id field, not its toString.
                    if (types[i].isAssociationType()) {
                        auditOperation((Integer) id, entity.getClass().getSimpleName(), numer, DMLOperationType.Insert,
								propertyNames[i], getFKFromState(state[i]), null);
                    } else {
                        // Inserts have no old value, so auditOperation skips properties whose new
                        // value is null.
                        auditOperation((Integer) id, entity.getClass().getSimpleName(),numer, DMLOperationType.Insert,
                            propertyNames[i], state[i], null);
                    }
                }
            }
        }
    }

    /**
     * Reads fields directly, without getters, from the entity's class and its superclasses. If the
     * row is missing, session.get returns null and this throws.
     */
    protected Object[] getPreviousState(Session session, Object entity, Serializable id, Type[] types,
        Object[] previousState, String[] propertyNames) throws IllegalArgumentException, IllegalAccessException,
        InvocationTargetException {

        Object prvs[] = new Object[propertyNames.length];

        Object obj = session.get(entity.getClass(), id);
        Map<String, Object> fNames = new HashMap<String, Object>();

        // Field values are keyed by name. If a subclass and a superclass share a name, the
        // superclass value wins because it is put later.
        Field[] declaredFields = getAllFields(obj.getClass(), null);
        for (int i = 0; i < declaredFields.length; i++) {
            declaredFields[i].setAccessible(true);
            fNames.put(declaredFields[i].getName(), declaredFields[i].get(obj));
        }

        // anotated fields are private, so we musnt use property accessors
        // but field accessor

        for (int i = 0; i < propertyNames.length; i++) {
            // A property with no field of the same name gets null, which auditOperation treats as
            // an absent old value.
            prvs[i] = fNames.get(propertyNames[i]);
        }
        return prvs;
    }

    private Method findGetter(Method[] methods, String fieldName) {
        for (Method m : methods) {
            if ((m.getName().startsWith("get") || m.getName().startsWith("is"))
                && m.getName().toLowerCase().endsWith(fieldName.toLowerCase())) {
                return m;
            }
        }
        return null;
    }

    /**
     * Calls a public getId through reflection and returns the result as a String. It returns null
     * when obj is null, has no getId, the call fails, or the call returns null.
     */
    private Serializable getObjectId(Object obj) {
        if (obj == null)
            return null;

        Class objectClass = obj.getClass();
        Method[] methods = objectClass.getMethods();
        Serializable persistedObjectId = null;

        for (int ii = 0; ii < methods.length; ii++) {
            if (methods[ii].getName().equals("getId")) {
                try {
                    persistedObjectId = (Serializable) methods[ii].invoke(obj, new Object[0]);
                    break;
                }
                // If we can't read the ID through reflection there's not much we can do
                catch (Exception e) {
                    // Do nothing
                }
            }
        }

        // Converting to String gives the same type as getFKFromState, so auditOperation's equals
        // compares the key text.
        return persistedObjectId == null ? null : persistedObjectId.toString();

    }

    /**
     * Returns the value of the first field literally named id, searched up the object's class
     * hierarchy and read without getters, as a String. Returns null for a null object, for no id
     * field, or when the id is null.
     */
    protected String getFKFromState(Object o) {
        if (o == null)
            return null;

        Field[] fields = getAllFields(o.getClass(), null);
        for (int j = 0; j < fields.length; j++) {
            try {
                fields[j].setAccessible(true);

                if (fields[j].getName().equals("id")) {
                    try {
                        fields[j].setAccessible(true);
                        Object forKey = fields[j].get(o);
                        if (forKey != null) {
                            return forKey.toString();
                        }
                    } catch (Exception e) {
                        logger.error(e);
                        throw new RuntimeException(e);
                    }
                    ;
                }
            } catch (Exception ignored) {
                ;
            }
        }
        return null;
    }

    /**
     * Writes one Update record for each element of a Set-valued collection. The element's id is
     * the new value, and the owner's simple class name plus the property name is the className.
     * Any collection that is not a Set, such as a List, writes nothing.
     */
    private void logCollection(Integer id, Object collection, String colName) {

        if (collection instanceof Set) {
            Set set = (Set) collection;
            for (Object o : set) {
                Field[] fields = getAllFields(o.getClass(), null);
                for (int j = 0; j < fields.length; j++) {
                    if (fields[j].getName().equals("id")) {
                        fields[j].setAccessible(true);
                        try {
                            Object forKey = fields[j].get(o);
                            if (forKey != null) {
                                // The property name is the literal text fk followed by a space, so
                                // queries must match it exactly. Elements whose id is null are
                                // skipped.
                                auditOperation(id, colName, null,
                                    DMLOperationType.Update, "fk ", forKey, null);
                            }
                        } catch (Exception e) {
                            logger.error(e);
                            // A failed field read is logged and rethrown as SecurityException,
                            // which ends the insert audit.
                            throw new SecurityException(e);
                        }
                        ;
                    }
                }
            }
        }

    }

    /**
     * Collects declared fields, including private and static ones, from objectClass up to but not
     * including Object. Each superclass's fields are appended after those already gathered, so for
     * B extends A the result is B's fields followed by A's. Callers pass null as fields on the
     * first call.
     */
    protected Field[] getAllFields(Class objectClass, Field[] fields) {
        Field[] newFields = objectClass.getDeclaredFields();
        Field[] totalFields = null;
        int fieldsSize = 0;
        int newFieldsSize = 0;
        if (fields != null) {
            fieldsSize = fields.length;
        }
        if (newFields != null) {
            newFieldsSize = newFields.length;
        }
        totalFields = new Field[fieldsSize + newFieldsSize];
        if (fieldsSize > 0)
            System.arraycopy(fields, 0, totalFields, 0, fieldsSize);
        if (newFieldsSize > 0)
            System.arraycopy(newFields, 0, totalFields, fieldsSize, newFieldsSize);

        Class superClass = objectClass.getSuperclass();
        Field[] finalFieldsArray;
        // Recursion ends at Object, and also at a null superclass, as for interfaces.
        if (superClass != null && !superClass.getName().equals("java.lang.Object")) {
            finalFieldsArray = getAllFields(superClass, totalFields);
        } else {
            finalFieldsArray = totalFields;
        }
        return finalFieldsArray;
    }

    /**
     * Filters one property change, formats it and saves it as an AuditRecord in the current
     * transaction. Null-to-null and equal pairs are dropped before any formatting.
     */
    protected void auditOperation(int objectPK, String className,String numer, DMLOperationType dmlOperation, String propName,
        Object newValue, Object oldValue) {

        // if both objects are null
        if (oldValue == null && newValue == null)
            return;
        // if both object values are equal
        if (oldValue != null && newValue != null && newValue.equals(oldValue))
            return;
        // do not audit id
        if (propName.equals("id"))
            return;
        if (propName.equals("optLock"))
            return;
        if (propName.equals("aclDomena"))
            return;

        // Values are compared unformatted but stored with two decimals. Under HALF_DOWN, 12.345
        // becomes 12.34 and 12.346 becomes 12.35. When a new value is a BigDecimal, the old value
        // is cast as one too.
        if (newValue instanceof BigDecimal) {
            newValue = ((BigDecimal) newValue).setScale(2, BigDecimal.ROUND_HALF_DOWN).toEngineeringString();
            if (oldValue != null) {
                oldValue = ((BigDecimal) oldValue).setScale(2, BigDecimal.ROUND_HALF_DOWN).toEngineeringString();
            }
        } else if (newValue instanceof Date) {
            // SimpleDateFormat is not thread-safe and this service is a singleton.
            synchronized (dateFormat) {
                // Dates are stored to the second, so milliseconds are dropped from both values.
                newValue = dateFormat.format(newValue);
                if (oldValue != null) {
                    oldValue = dateFormat.format(oldValue);
                }
            }
        }

        AuditRecord auditRecord = new AuditRecord();

        auditRecord.setTimeStamp(new Timestamp(new Date().getTime()));

        auditRecord.setLogin(BibliotekaThreadContext.getLogin());

        // The transaction object's hash code groups all records written in one transaction. It is
        // not a database key, and two transactions can share one.
        auditRecord.setTransactionID(sessionFactory.getCurrentSession().getTransaction().hashCode());

        auditRecord.setObjectPK(objectPK);
        auditRecord.setPropertyName(propName);
        auditRecord.setClassName(className);
        auditRecord.setDmlOperation(dmlOperation);
        auditRecord.setNumer(numer);

        if (newValue != null) {
            auditRecord.setNewValue(newValue.toString());
        }

        if (oldValue != null) {
            auditRecord.setOldValue(oldValue.toString());
        }

        // Saved through the inherited save method inside the caller's transaction, which MANDATORY
        // propagation requires.
        save(auditRecord);


    }
}
