/*
 * Entity recording one audited change. It holds who made the change (login), when it was made,
 * which object changed (className and objectPK), which property changed, the old and new values,
 * the transaction the change belonged to and the DML operation. Ids come from the
 * auditRecord_id_seq sequence. labelProperty is computed by the database on load rather than
 * stored, and the operation is stored by enum constant name.
 */
package domain.security;

import commons.security.hibernate.acl.DMLOperationType;

import java.sql.Timestamp;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;

import org.hibernate.annotations.Formula;

@Entity
public class AuditRecord {
	@Id @SequenceGenerator(name="AuditRecord_SEQUENCE", sequenceName="auditRecord_id_seq")
    @GeneratedValue(generator="AuditRecord_SEQUENCE") 
    private int id;
    private String login;
    private Timestamp timeStamp;
    private String  className;
    private String propertyName;
    private int objectPK;
    private String numer;
    /**
     * Old and new values are mapped as large objects so that long text values fit.
     */
    @Lob
    private String newValue;
   @Lob
    private String oldValue;
    private int transactionID; 
    /**
     * SQL formula that joins the className and propertyName columns with a colon, so Dzial and
     * nazwa give Dzial:nazwa. Hibernate treats formula properties as read-only, so
     * setLabelProperty never changes the stored data.
     */
    @Formula("className  || ':' ||  propertyName")
    private String labelProperty;

	/**
	 * Stored as the constant's name, so renaming a DMLOperationType constant would no longer match
	 * the values in existing rows.
	 */
	@Enumerated(EnumType.STRING)
    private DMLOperationType dmlOperation;
	public String getLabelProperty() {
		return labelProperty;
	}
	public void setLabelProperty(String labelProperty) {
		this.labelProperty = labelProperty;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public Timestamp getTimeStamp() {
		return timeStamp;
	}
	public void setTimeStamp(Timestamp timeStamp) {
		this.timeStamp = timeStamp;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public int getObjectPK() {
		return objectPK;
	}
	public void setObjectPK(int objectPK) {
		this.objectPK = objectPK;
	}

	public String getNewValue() {
		return newValue;
	}
	public void setNewValue(String newValue) {
		this.newValue = newValue;
	}
	public String getOldValue() {
		return oldValue;
	}
	public void setOldValue(String oldValue) {
		this.oldValue = oldValue;
	}
	public DMLOperationType getDmlOperation() {
		return dmlOperation;
	}
	public void setDmlOperation(DMLOperationType dmlOperation) {
		this.dmlOperation = dmlOperation;
	}
	public String getPropertyName() {
		return propertyName;
	}
	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
	public int getTransactionID() {
		return transactionID;
	}
	public void setTransactionID(int transactionID) {
		this.transactionID = transactionID;
	}
	
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getNumer() {
		return numer;
	}
	public void setNumer(String numer) {
		this.numer = numer;
	}
    
    

    
}
