/*
 * Holds one audit snapshot of a file system mount: its id, mount point, reference point, file
 * system id and server id, on top of the audit fields kept by AuditBase. Static helpers persist
 * and query these snapshots through one shared FileSystemMountAuditDAO. A snapshot is stored
 * through createFileSystemMountAudit, which builds it and then inserts it, taking its audit id
 * from the insert's return value rather than from the caller. Every SQLException is rethrown as
 * DataCenterSystemException, and doUpdate refuses any change to a stored snapshot.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemMountAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

public class FileSystemMountAudit extends AuditBase {
    public static final String IBM_COPYRIGHT =
            "Licensed Materials - Property of Example Vendor\n5724-F75\n(C) Copyright Example Vendor  2003, 2004, 2005, 2006\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * A single DAO shared by every static helper and thread using this class.
     */
    private static FileSystemMountAuditDAO dao = new FileSystemMountAuditDAO();

    private int id;
    private String mountPoint;
    private String refPoint;
    private int fileSystemId;
    private int serverId;

    /**
     * The audit id of -1 marks a snapshot built outside createFileSystemMountAudit that has not
     * been inserted.
     */
    public FileSystemMountAudit() {
        setAuditId(-1);
    }

    /**
     * Private so that code outside this class creates snapshots only through
     * createFileSystemMountAudit. The audit fields go to AuditBase first, and the mount fields are
     * copied afterwards.
     */
    private FileSystemMountAudit(int id, String mountPoint, String refPoint, int fileSystemId,
            int serverId, int auditId, Date auditTime, String auditUsername,
            String auditBusinessContext, int auditOperationTypeId) {
        super(auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId);
        this.id = id;
        this.mountPoint = mountPoint;
        this.refPoint = refPoint;
        this.fileSystemId = fileSystemId;
        this.serverId = serverId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public String getRefPoint() {
        return refPoint;
    }

    public void setRefPoint(String refPoint) {
        this.refPoint = refPoint;
    }

    public int getFileSystemId() {
        return fileSystemId;
    }

    public void setFileSystemId(int fileSystemId) {
        this.fileSystemId = fileSystemId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public static FileSystemMountAudit createFileSystemMountAudit(Connection connContext, int id,
            String mountPoint, String refPoint, int fileSystemId, int serverId, int auditId,
            Date auditTime, String auditUsername, String auditBusinessContext,
            int auditOperationTypeId) {
        FileSystemMountAudit auditObject = new FileSystemMountAudit(id, mountPoint, refPoint,
                fileSystemId, serverId, auditId, auditTime, auditUsername, auditBusinessContext,
                auditOperationTypeId);
        try {
            // The insert sees the whole object, including the caller's auditId, but its return
            // value then overwrites that id. For example, passing 0 and getting 12 back leaves
            // getAuditId() at 12.
            auditObject.setAuditId(dao.insert(connContext, auditObject));
            return auditObject;
        } catch (SQLException e) {
            // The checked SQLException is wrapped so it can pass through these methods, which
            // declare no throws clause.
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
     * Hands the cutoff date to the DAO unchanged; the rows it removes or marks are chosen there.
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

    public static FileSystemMountAudit findByAuditId(Connection connContext, boolean forUpdate,
            int auditId) {
        try {
            // The single result from the DAO is returned without a null check here.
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
            // The start and end bounds are passed in that order, matching the parameter order of
            // this method.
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

    public static Collection findByUserNameAndTime(Connection connContext, boolean forUpdate,
            String userName, Date startTime, Date endTime) {
        try {
            // One DAO query applies both the user and the time filters.
            return dao.findByUserNameAndTime(connContext, userName, startTime, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Audit records cannot be updated.
     */
    protected void doUpdate(Connection connContext) {
        // Every save path that reaches here fails with the update-not-supported code, naming this
        // class in the message arguments.
        throw new DataCenterSystemException(
                ErrorCode.COPCOM168EdcmUpdateNotSupported, "FileSystemMountAudit"); //$NON-NLS-1$
    }
}
