package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.LogicalVolumeAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

/**
 * Audit snapshot of a logical volume. Its key is the auditId from AuditBase; id holds the audited
 * volume's id.
 */
public class LogicalVolumeAudit extends AuditBase {
    public static final String IBM_COPYRIGHT = "" + "Licensed Materials - Property of Example Vendor\n" + "5724-F75\n"
            + "(C) Copyright Example Vendor  2003, 2004, 2005, 2006\n"
            + "All Rights Reserved\n"
            + "US Government Users Restricted Rights -Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * Shared stateless DAO for audit rows.
     */
    private static LogicalVolumeAuditDAO dao = new LogicalVolumeAuditDAO();

    private int id;

    private String name;

    private int storageCapabilitiesId;

    private int logicalVolumeTypeId;

    private int volumeContainerId;

    private int serverId;

    /**
     * Default constructor. The properties of a new LogicalVolumeAudit
     * object must be initialized before calling insert().
     */
    public LogicalVolumeAudit() {
        // Only the auditId is set to -1; the volume id field keeps its default of 0.
        setAuditId(-1);
    }

    /**
     * Constructor that sets all properties of a LogicalVolumeAudit.
     *
     * @param id id
     * @param name name
     * @param storageCapabilitiesId storageCapabilitiesId
     * @param logicalVolumeTypeId logicalVolumeTypeId
     * @param volumeContainerId volumeContainerId
     * @param serverId
     * @param auditId
     * @param auditTime
     * @param auditUsername
     * @param auditBusinessContext
     * @param auditOperationTypeId
     */
    private LogicalVolumeAudit(int id, String name, int storageCapabilitiesId, int logicalVolumeTypeId,
            int volumeContainerId, int serverId, int auditId, Date auditTime, String auditUsername,
            String auditBusinessContext, int auditOperationTypeId) {
        // The audit metadata is handled by AuditBase; the fields below copy the volume's values at
        // audit time.
        super(auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId);
        this.id = id;
        this.name = name;
        this.storageCapabilitiesId = storageCapabilitiesId;
        this.logicalVolumeTypeId = logicalVolumeTypeId;
        this.volumeContainerId = volumeContainerId;
        this.serverId = serverId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStorageCapabilitiesId() {
        return storageCapabilitiesId;
    }

    public void setStorageCapabilitiesId(int storageCapabilitiesId) {
        this.storageCapabilitiesId = storageCapabilitiesId;
    }

    public int getLogicalVolumeTypeId() {
        return logicalVolumeTypeId;
    }

    public void setLogicalVolumeTypeId(int logicalVolumeTypeId) {
        this.logicalVolumeTypeId = logicalVolumeTypeId;
    }

    public int getVolumeContainerId() {
        return volumeContainerId;
    }

    public void setVolumeContainerId(int volumeContainerId) {
        this.volumeContainerId = volumeContainerId;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    /**
     * Create a new LogicalVolumeAudit.
     *
     * @param connContext connection context as java.sql.Connection
     * @param auditId
     * @param id
     * @param name
     * @param storageCapabilitiesId
     * @param logicalVolumeTypeId
     * @param volumeContainerId
     * @param serverId
     * @param auditTime
     * @param auditUsername
     * @param auditBusinessContext
     * @param auditOperationTypeId
     * @return the new LogicalVolumeAudit
     * @exception DataCenterSystemException if a system error occurs; for example if
     * 				the database (SQL) insert fails
     */
    public static LogicalVolumeAudit createLogicalVolumeAudit(Connection connContext, int id, String name, 
    		int storageCapabilitiesId, int logicalVolumeTypeId, int volumeContainerId, int serverId,
            int auditId, Date auditTime, String auditUsername, String auditBusinessContext,
            int auditOperationTypeId) {
    	// Built with auditId as passed in; the value the insert returns then replaces it.
    	LogicalVolumeAudit auditObject = new LogicalVolumeAudit(id, name, storageCapabilitiesId, 
    			logicalVolumeTypeId, volumeContainerId, serverId,
    			auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId);
        
        // creating the object in the database
        try {
            // The DAO's returned key overwrites the auditId given by the caller.
            auditObject.setAuditId(dao.insert(connContext, auditObject));
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
        
        return auditObject;
    }

    /**
     * Delete the LogicalVolumeAudit from the database.
     *
     * @param connContext connection context as java.sql.Connection
     * @param id
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static void delete(Connection connContext, int id) {
        try {
            dao.delete(connContext, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Obsolete audit records relative to the specified date.
     *
     * @param connContext connection context as java.sql.Connection
     * @param e_date the cut-off date
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static void obsolete(Connection connContext, Date e_date) {
        try {
            // Cut-off semantics, such as whether rows on e_date are included, are decided by the
            // DAO.
            dao.obsolete(connContext, e_date);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return all LogicalVolumeAudit objects.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @return A collection of all audits.
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findAll(Connection connContext, boolean forUpdate) {
        // forUpdate is ignored here and in every finder below; no row locking takes place.
        try {
            return dao.findAll(connContext);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return the LogicalVolumeAudit
     * matching the primary key auditId.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @param auditId
     * @return the LogicalVolumeAudit for this auditId if found
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static LogicalVolumeAudit findByAuditId(Connection connContext, boolean forUpdate, int auditId) {
        try {
            return dao.findByAuditId(connContext, auditId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeAudit objects for the LogicalVolumeAudits
     * matching the endTime.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @param endTime the latest time to retrieve
     * @return a collection of the matching audits
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByEndTime(Connection connContext, boolean forUpdate, Date endTime) {
        try {
            return dao.findByEndTime(connContext, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeAudit objects for the LogicalVolumeAudits
     * matching the startTime.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @param startTime the earliest time to retrieve
     * @return a collection of the matching audits
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByStartTime(Connection connContext, boolean forUpdate, Date startTime) {
        try {
            return dao.findByStartTime(connContext, startTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeAudit objects for the LogicalVolumeAudits
     * matching startTime and endTime.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @param startTime the earliest time to retrieve
     * @param endTime the latest time to retrieve
     * @return a Collection of the matching LogicalVolumeAudit objects
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByTime(Connection connContext, boolean forUpdate, Date startTime, Date endTime) {
        try {
            return dao.findByTime(connContext, startTime, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeAudit objects for the LogicalVolumeAudits
     * matching auditUsername.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @param userName
     * @return a Collection of LogicalVolumeAudit objects where the auditUsername is equal
     *         to userName
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByUserName(Connection connContext, boolean forUpdate, String userName) {
        try {
            return dao.findByUserName(connContext, userName);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeAudit objects for the LogicalVolumeAudits
     * matching the userName and time restrictions.
     *
     * @param connContext connection context as java.sql.Connection
     * @param forUpdate whether these objects will be updated (not used)
     * @param userName
     * @param startTime earliest time to retrieve
     * @param endTime latest time to retrieve
     * @return a Collection of LogicalVolumeAudit objects where the auditUsername matched
     *         userName and the auditTime is between startTime and endTime
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByUserNameAndTime(Connection connContext, boolean forUpdate, String userName,
            Date startTime, Date endTime) {
        try {
            return dao.findByUserNameAndTime(connContext, userName, startTime, endTime);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }


    /**
     * Audit records cannot be updated; this always throws.
     *
     * @param connContext connection context as java.sql.Connection
     * @exception DataCenterSystemException always, since update is not supported
     */
    protected void doUpdate(Connection connContext) {
        // Audit rows are write-once, so update always fails with a system exception and never
        // reaches the database.
        throw new DataCenterSystemException(ErrorCode.COPCOM168EdcmUpdateNotSupported, "LogicalVolumeAudit");
    }
}
