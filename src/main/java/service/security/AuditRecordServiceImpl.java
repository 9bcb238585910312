/*
 * Passes every AuditRecordService call unchanged to the injected AuditRecordDAO and adds no logic
 * of its own. Transaction boundaries come from the REQUIRED annotation on the interface, not from
 * this class.
 */
package service.security;

import dao.security.AuditRecordDAO;

import domain.commons.Preselection;
import domain.security.AuditRecord;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuditRecordServiceImpl implements AuditRecordService {

  /**
   * Injected by field. The setter below lets it be set by hand as well.
   */
  @Autowired
  private AuditRecordDAO auditRecordDAO;

  @Override
  public List<AuditRecord> findAll() {
    return auditRecordDAO.findAll();
  }

  @SuppressWarnings("unchecked")
  @Override
  public List<AuditRecord> findByCriteria(Preselection preselection) {
    return auditRecordDAO.findByCriteria(preselection);
  }

  /**
   * The ograniczenie flag is forwarded to the DAO as given, and the DAO decides what it does to
   * the query.
   */
  @Override
  public List<AuditRecord> findByCriteria(Preselection preselection, boolean ograniczenie) {
    return auditRecordDAO.findByCriteria(preselection, ograniczenie);
  }

  public AuditRecordDAO getAuditRecordDAO() {
    return auditRecordDAO;
  }

  public void setAuditRecordDAO(AuditRecordDAO auditRecordDAO) {
    this.auditRecordDAO = auditRecordDAO;
  }

  @Override
  public void delete(AuditRecord auditRecord) {
    auditRecordDAO.delete(auditRecord);
  }

  @Override
  public AuditRecord get(int id) {
    return auditRecordDAO.get(id);
  }
}
