/*
 * Read and delete access to stored AuditRecords, including search by Preselection criteria. The
 * REQUIRED setting on the interface runs each call in a transaction, joining one if it exists or
 * starting one if not.
 */
package service.security;

import domain.commons.Preselection;
import domain.security.AuditRecord;

import java.util.List;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Transactional(propagation = Propagation.REQUIRED)
public interface AuditRecordService {

  AuditRecord get(int id);

  public void delete(AuditRecord auditRecord);

	public List<AuditRecord> findAll();

	public List<AuditRecord> findByCriteria(Preselection preselection);

	public List<AuditRecord> findByCriteria(Preselection preselection, boolean ograniczenie);

}
