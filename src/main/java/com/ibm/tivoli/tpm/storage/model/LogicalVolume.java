package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.LogicalVolumeDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterException;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Domain object for one logical volume row. Equality and hashing use only the id, so an unsaved
 * object (id -1) is equal to every other unsaved one.
 */
public class LogicalVolume extends DomainObject {
    /**
     * One shared DAO instance serves every LogicalVolume, so it must hold no per-call state.
     */
    private static LogicalVolumeDAO dao = new LogicalVolumeDAO();

    public static final String IBM_COPYRIGHT = "" + "Licensed Materials - Property of Example Vendor\n" + "5724-F75\n"
            + "(C) Copyright Example Vendor  2003, 2004, 2005, 2006\n"
            + "All Rights Reserved\n"
            + "US Government Users Restricted Rights -Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private int id;

    private String name;

    private int storageCapabilitiesId;

    private int logicalVolumeTypeId;

    private int volumeContainerId;

    private int serverId;

    /**
     * Default constructor. The properties of a new LogicalVolume
     * object must be initialized before calling insert().
     */
    public LogicalVolume() {
        // -1 marks an object not yet stored; createLogicalVolume replaces it with the id returned
        // by the insert.
        setId(-1);
    }

    /**
     * Constructor that sets all properties of a LogicalVolume.
     *
     * @param id id
     * @param name name
     * @param storageCapabilitiesId storageCapabilitiesId
     * @param logicalVolumeTypeId logicalVolumeTypeId
     * @param volumeContainerId volumeContainerId
     * @param serverId serverId
     */
    private LogicalVolume(int id, String name, int storageCapabilitiesId, int logicalVolumeTypeId,
            int volumeContainerId, int serverId) {
        setId(id);
        setName(name);
        setStorageCapabilitiesId(storageCapabilitiesId);
        setLogicalVolumeTypeId(logicalVolumeTypeId);
        setVolumeContainerId(volumeContainerId);
        setServerId(serverId);
    }

    /**
     * Comparison for equality.
     *
     * @param obj Other object to compare to
     * @return True if both objects have the same unique identifier
     */
    public boolean equals(Object obj) {
        if (obj instanceof LogicalVolume) {
            // Only ids are compared, so two objects with different names but the same id are
            // equal.
            return ((LogicalVolume) obj).getId() == getId();
        } else {
            return false;
        }
    }

    /**
     * Return the hash code for the object. Uses the unique ID for the
     * identifier value for the objects.
     * @return the hash code value
     */
    public int hashCode() {
        // Kept consistent with equals: both use only the id, so changing the id of an object held
        // in a hash set or map loses it there.
        return getId();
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
     * Update the LogicalVolume in the database.
     *
     * @param context connection context as java.sql.Connection
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    protected void doUpdate(Connection context) {
        try {
            // SQLException is wrapped in the unchecked DataCenterSystemException, so callers do
            // not declare or catch it.
            dao.update(context, this);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return the LogicalVolume matching the
     * primary key id.
     *
     * @param context connection context as java.sql.Connection
     * @param id of LogicalVolume
     * @return LogicalVolume object for this id if found
     * @exception DataCenterSystemException if internal error occurs when
     *                                      accessing the database
     */
    public static LogicalVolume findById(Connection context, int id) {
        try {
            // Whatever the DAO returns is passed on unchanged, null when no row has this id;
            // delete(Connection, int) checks for that before reading from the result.
            return dao.findByPrimaryKey(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return the LogicalVolume matching the
     * given name in the given volume container.
     *
     * @param context connection context as java.sql.Connection
     * @param name name of LogicalVolume
     * @param containerId id of the volume container
     * @return LogicalVolume object for this name and container if found
     * @exception DataCenterSystemException if internal error occurs when
     *                                      accessing the database
     */
    static LogicalVolume findByNameAndVolumeContainer(Connection context, String name, int containerId) {
        try {
            // Package-private; createLogicalVolume uses it to reject a duplicate name in the same
            // container.
            return dao.findByNameAndVolumeContainer(context, name, containerId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Finder for all logical volumes that belong to one server; database errors are rethrown as
     * DataCenterSystemException.
     */
    public static Collection findByServer(Connection context, int serverId) {
        try {
            return dao.findByServerId(context, serverId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolume objects for the
     * LogicalVolumes matching the name.
     *
     * @param context connection context as java.sql.Connection
     * @param name name of LogicalVolume
     * @return Collection of LogicalVolume objects with this name
     * @exception DataCenterSystemException if internal error occurs when
     *                                      accessing the database
     */
    public static Collection findByName(Connection context, String name) {
        try {
            return dao.findByName(context, name);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return all LogicalVolume objects.
     *
     * @param context connection context as java.sql.Connection
     * @return Collection of all LogicalVolume objects
     * @exception DataCenterSystemException if internal error occurs when
     *                                      accessing the database
     */
    public static Collection findAll(Connection context) {
        try {
            return dao.findAll(context);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Package-private finder by storage capabilities id.
     */
    static Collection findBySystemStorageCapabilities(Connection context, int capId) {
        try {
            return dao.findByStorageCapabilitiesId(context, capId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    static Collection findByVolumeContainer(Connection context, int containerId) {
        try {
            return dao.findByVolumeContainerId(context, containerId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Package-private finder that matches on both the container id and the server id.
     */
    static Collection findByVolumeContainerAndServer(Connection context, int containerId, int serverId) {
        try {
            return dao.findByVolumeContainerIdAndServerId(context, containerId, serverId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByLogicalVolumeType(Connection context, int type) {
        try {
            return dao.findByLogicalVolumeTypeId(context, type);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Delete the LogicalVolume from the database.
     *
     * @param context connection context as java.sql.Connection
     * @exception DataCenterException if an unexpected database error occurs
     */
    public void delete(Connection context) throws DataCenterException {
        // Runs the full cascading delete for this object's id, not only the row delete.
        delete(context, getId());
    }

    public static Collection getDiskPartitions(Connection context, Integer id) {
        return DiskPartition.findByLogicalVolume(context, id);
    }

    public static Collection getDiskPartitionsByPhysicalVolume(Connection context, Integer id, int pvId) {
        return DiskPartition.findByLogicalVolumeAndPhysicalVolume(context, id, pvId);
    }

    public static FileSystem getFileSystem(Connection context, int id) {
        return FileSystem.findByLogicalVolume(context, id);
    }

    /**
     * Delete the LogicalVolume from the database, together with its disk
     * partitions, its file system and its storage capabilities if they are
     * no longer used.
     *
     * @param context connection context as java.sql.Connection
     * @param id
     * @exception DataCenterException if deleting a dependent object fails
     * @exception DataCenterSystemException if an error occurs in the SQL query
     */
    public static void delete(Connection context, int id) throws DataCenterException {
        try {
            // Disk partitions go first, then the file system, then the logical volume row, so no
            // dependent object is left pointing at a deleted volume.
            Iterator dpIter = getDiskPartitions(context, new Integer(id)).iterator();
            while (dpIter.hasNext()) {
                DiskPartition dp = (DiskPartition) dpIter.next();
                dp.delete(context);
            }
            FileSystem fs = getFileSystem(context, id);
            if (fs != null) {
                fs.delete(context);
            }
            
            // Read after the dependents are gone and before the row is deleted, because the
            // storage capabilities id is only on this row. If no row exists, lv is null and
            // there is nothing more to delete.
            LogicalVolume lv = findById(context, id);
            if (lv == null) {
                return;
            }
            // The row goes before the check below, so the lookup no longer finds this volume. A
            // failure leaves earlier work done unless the caller rolls back the connection.
            dao.delete(context, id);
            Collection svList = SystemStorageCapabilities.getStorageVolumes(context, true, lv
                    .getStorageCapabilitiesId());
            Collection lvList = SystemStorageCapabilities.getLogicalVolumes(context, true, lv
                    .getStorageCapabilitiesId());
            // Shared storage capabilities are removed only when no storage volume and no other
            // logical volume still references them.
            if (svList.size() == 0 && lvList.size() == 0) {
	            SystemStorageCapabilities.delete(context, lv.getStorageCapabilitiesId());
            }
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Create a new LogicalVolume.
     *
     * @param context connection context as java.sql.Connection
     * @param name
     * @param storageCapabilitiesId
     * @param logicalVolumeTypeId
     * @param volumeContainerId
     * @param serverId
     * @return the new LogicalVolume
     * @exception DataCenterException indicates a non-system exception; for example if 
     * 				a LogicalVolume with the given name in the given container already exists.
     * @exception DataCenterSystemException if a system error occurs; for example if
     * 				the database (SQL) insert fails
     */
    public static LogicalVolume createLogicalVolume(Connection context, String name, int storageCapabilitiesId, 
    		int logicalVolumeTypeId, int volumeContainerId, int serverId) throws DataCenterException {
        // -1 stands for "not yet stored" until the insert supplies the real id.
        LogicalVolume logicalVolume = new LogicalVolume(-1, name, storageCapabilitiesId, logicalVolumeTypeId,
                volumeContainerId, serverId);

        // Names must be unique within a volume container. Between this check and the insert
        // another caller could add the same name, unless the database enforces it.
        LogicalVolume lv = findByNameAndVolumeContainer(context, logicalVolume.getName(),
                logicalVolume.getVolumeContainerId());
        if (lv != null) {
            throw new DataCenterException(ErrorCode.COPCOM303EduplicateName, logicalVolume
                    .getName());
        }

        // creating the object in the database
        try {
            // The DAO returns the generated key, and it becomes this object's id.
            logicalVolume.setId(dao.insert(context, logicalVolume));
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }

        return logicalVolume;
    }
}
