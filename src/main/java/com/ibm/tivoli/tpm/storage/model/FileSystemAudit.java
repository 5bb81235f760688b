/*
 * Holds one audit snapshot of a file system: its id, label, size, read-only flag, type id and
 * optional logical and physical volume ids, on top of the audit fields kept by AuditBase. Static
 * helpers persist and query these snapshots through a single shared FileSystemAuditDAO. Snapshots
 * are stored through createFileSystemAudit, which builds the object first and then inserts it, so
 * the audit id the caller passes is replaced by the value the insert returns. Every SQLException
 * from the DAO is rethrown wrapped in DataCenterSystemException, and doUpdate refuses to change a
 * stored snapshot.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

public class FileSystemAudit extends AuditBase {
    public static final String IBM_COPYRIGHT =
            "Licensed Materials - Property of Example Vendor\n5724-F75\n(C) Copyright Example Vendor  2003, 2004, 2005, 2006\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * One DAO instance is shared by every call and thread using this class, and every static
     * helper below routes through it.
     */
    private static FileSystemAuditDAO dao = new FileSystemAuditDAO();

    private int id;
    private String label;
    private long fileSystemSize;
    private boolean readOnly;
    private int fileSystemTypeId;
    /**
     * Boxed so a file system with no logical volume can be recorded as null; physicalVolumeId
     * below works the same way.
     */
    private Integer logicalVolumeId;
    private Integer physicalVolumeId;

    /**
     * Used for objects built outside createFileSystemAudit; the audit id of -1 marks a snapshot
     * that has not been inserted.
     */
    public FileSystemAudit() {
        setAuditId(-1);
    }

    /**
     * Private so that code outside this class must go through createFileSystemAudit, which pairs
     * construction with the insert.
     */
    private FileSystemAudit(int id, String label, long fileSystemSize, boolean readOnly,
            int fileSystemTypeId, Integer logicalVolumeId, Integer physicalVolumeId,
            int auditId, Date auditTime, String auditUsername, String auditBusinessContext,
            int auditOperationTypeId) {
        super(auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId);
        this.id = id;
        this.label = label;
        this.fileSystemSize = fileSystemSize;
        this.readOnly = readOnly;
        this.fileSystemTypeId = fileSystemTypeId;
        this.logicalVolumeId = logicalVolumeId;
        this.physicalVolumeId = physicalVolumeId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getFileSystemSize() {
        return fileSystemSize;
    }

    public void setFileSystemSize(long fileSystemSize) {
        this.fileSystemSize = fileSystemSize;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public int getFileSystemTypeId() {
        return fileSystemTypeId;
    }

    public void setFileSystemTypeId(int fileSystemTypeId) {
        this.fileSystemTypeId = fileSystemTypeId;
    }

    public Integer getLogicalVolumeId() {
        return logicalVolumeId;
    }

    public void setLogicalVolumeId(Integer logicalVolumeId) {
        this.logicalVolumeId = logicalVolumeId;
    }

    public Integer getPhysicalVolumeId() {
        return physicalVolumeId;
    }

    public void setPhysicalVolumeId(Integer physicalVolumeId) {
        this.physicalVolumeId = physicalVolumeId;
    }

    public static FileSystemAudit createFileSystemAudit(Connection connContext, int id,
            String label, long fileSystemSize, boolean readOnly, int fileSystemTypeId,
            Integer logicalVolumeId, Integer physicalVolumeId, int auditId, Date auditTime,
            String auditUsername, String auditBusinessContext, int auditOperationTypeId) {
        FileSystemAudit auditObject = new FileSystemAudit(id, label, fileSystemSize,
                readOnly, fileSystemTypeId, logicalVolumeId, physicalVolumeId, auditId, auditTime,
                auditUsername, auditBusinessContext, auditOperationTypeId);
        try {
            // The DAO receives the fully built object, and its return value overwrites the audit
            // id. For example, passing auditId 0 and getting 57 back from insert leaves
            // getAuditId() at 57.
            auditObject.setAuditId(dao.insert(connContext, auditObject));
            return auditObject;
        } catch (SQLException e) {
            // SQLException is checked, so it is wrapped here. Because these methods declare no
            // throws clause, the wrapper reaches the caller unchecked.
            throw new DataCenterSystemException(e);
        }
    }

    public static void delete(Connection connContext, int id) {
        try {
            dao.delete(connContext, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * The cutoff date goes to the DAO unchanged; which audit rows it affects is decided there.
     */
    public static void obsolete(Connection connContext, Date e_date) {
        try {
            dao.obsolete(connContext, e_date);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findAll(Connection connContext, boolean forUpdate) {
        try {
            return dao.findAll(connContext);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static FileSystemAudit findByAuditId(Connection connContext, boolean forUpdate,
            int auditId) {
        try {
            // Returns whatever the DAO yields for this audit id, with no further check on the
            // result.
            return dao.findByAuditId(connContext, auditId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByEndTime(Connection connContext, boolean forUpdate, Date endTime) {
        try {
            return dao.findByEndTime(connContext, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByStartTime(Connection connContext, boolean forUpdate,
            Date startTime) {
        try {
            return dao.findByStartTime(connContext, startTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByTime(Connection connContext, boolean forUpdate, Date startTime,
            Date endTime) {
        try {
            // Both bounds reach the DAO in start, end order, so callers must keep that order.
            return dao.findByTime(connContext, startTime, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByUserName(Connection connContext, boolean forUpdate,
            String userName) {
        try {
            return dao.findByUserName(connContext, userName);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Combines the user filter with the time range in one DAO call rather than filtering two
     * result sets here.
     */
    public static Collection findByUserNameAndTime(Connection connContext, boolean forUpdate,
            String userName, Date startTime, Date endTime) {
        try {
            return dao.findByUserNameAndTime(connContext, userName, startTime, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Audit records cannot be updated.
     */
    protected void doUpdate(Connection connContext) {
        // Any save path that reaches doUpdate fails with the update-not-supported error code, with
        // this class name passed as the message argument.
        throw new DataCenterSystemException(
                ErrorCode.COPCOM168EdcmUpdateNotSupported, "FileSystemAudit"); //$NON-NLS-1$
    }
}
