/*
 * Holds the fields shared by every audit record: the audit id, the time, the user name, a business
 * context string and an operation type id. The full constructor sets each field through its
 * setter, so a subclass that overrides a setter also sees the constructor's values. As a
 * DomainObject, it inherits update, which calls the doUpdate that each concrete subclass must
 * supply.
 */
package com.thinkdynamics.kanaha.datacentermodel;

import java.util.Date;

/**
 * Base class of the audit records: who changed an object, when, in what business context and
 * by which operation. The audit id is the record's key.
 */
public abstract class AuditBase extends DomainObject {

    /**
     * Key of the audit record itself, separate from the audited object's id that the subclasses
     * carry, such as StorageVolumeOnPortAudit.
     */
    private int auditId;
    private Date auditTime;
    private String auditUsername;
    private String auditBusinessContext;
    private int auditOperationTypeId;

    public AuditBase() {
    }

    public AuditBase(int auditId, Date auditTime, String auditUsername, String auditBusinessContext,
            int auditOperationTypeId) {
        setAuditId(auditId);
        setAuditTime(auditTime);
        setAuditUsername(auditUsername);
        setAuditBusinessContext(auditBusinessContext);
        setAuditOperationTypeId(auditOperationTypeId);
    }

    public int getAuditId() {
        return auditId;
    }

    public void setAuditId(int auditId) {
        this.auditId = auditId;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUsername() {
        return auditUsername;
    }

    public void setAuditUsername(String auditUsername) {
        this.auditUsername = auditUsername;
    }

    public String getAuditBusinessContext() {
        return auditBusinessContext;
    }

    public void setAuditBusinessContext(String auditBusinessContext) {
        this.auditBusinessContext = auditBusinessContext;
    }

    public int getAuditOperationTypeId() {
        return auditOperationTypeId;
    }

    public void setAuditOperationTypeId(int auditOperationTypeId) {
        this.auditOperationTypeId = auditOperationTypeId;
    }
}
