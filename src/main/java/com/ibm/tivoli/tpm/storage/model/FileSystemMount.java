/*
 * Represents one mount of a file system on a server, recorded as a mount point, a reference point,
 * a server id and a file system id, and maps it to storage through one shared FileSystemMountDAO.
 * New mounts come from createFileSystemMount, which fills a default object, inserts it and takes
 * its id from the insert. After that, doUpdate writes changes back, while the static finders and
 * delete call the DAO directly. Identity rests on the id alone, and every SQLException is rethrown
 * as DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemMountDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

public class FileSystemMount extends DomainObject {

    /**
     * Shared by all instances and static helpers of this class.
     */
    private static FileSystemMountDAO dao = new FileSystemMountDAO();

    public static final String IBM_COPYRIGHT =
            "Licensed Materials - Property of Example Vendor\n5724-F75\n(C) Copyright Example Vendor  2003, 2004, 2005, 2006\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private int id;
    private String mountPoint;
    private String refPoint;
    private int serverId;
    private int fileSystemId;

    /**
     * Starts with id -1 and null points, so an unsaved mount can be told apart until the insert
     * assigns an id.
     */
    public FileSystemMount() {
        setId(-1);
        setMountPoint(null);
        setRefPoint(null);
    }

    public static FileSystemMount createFileSystemMount(Connection context, String mountPoint,
            String refPoint, int serverId, int fsId) {
        FileSystemMount fsm = new FileSystemMount();
        fsm.setMountPoint(mountPoint);
        fsm.setRefPoint(refPoint);
        fsm.setServerId(serverId);
        fsm.setFileSystemId(fsId);
        try {
            // The id is set only after the insert succeeds. If the insert throws, no object is
            // returned, so the caller never receives the -1 placeholder from this path.
            fsm.setId(dao.insert(context, fsm));
            return fsm;
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Equality compares ids only. Two unsaved mounts (both id -1) count as equal, and a mount
     * equals a reloaded copy of itself even if other fields differ.
     */
    public boolean equals(Object obj) {
        if (obj instanceof FileSystemMount)
            return ((FileSystemMount) obj).getId() == getId();
        return false;
    }

    /**
     * Returning the id keeps hashCode consistent with equals, which also looks only at the id.
     */
    public int hashCode() {
        return getId();
    }

    public int getServerId() {
        return serverId;
    }

    public int getFileSystemId() {
        return fileSystemId;
    }

    public int getId() {
        return id;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public String getRefPoint() {
        return refPoint;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setFileSystemId(int fileSystemId) {
        this.fileSystemId = fileSystemId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public void setRefPoint(String refPoint) {
        this.refPoint = refPoint;
    }

    /**
     * Writes the current field values through the DAO; it is reached for an object that already
     * carries its stored id.
     */
    protected void doUpdate(Connection context) {
        try {
            dao.update(context, this);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Wraps the DAO primary-key lookup; the result is returned as the DAO gives it.
     */
    public static FileSystemMount findById(Connection context, int id) {
        try {
            return dao.findByPrimaryKey(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static FileSystemMount findByMountPoint(Connection context, String mountPoint) {
        try {
            return dao.findByMountPoint(context, mountPoint);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static FileSystemMount findByRefPoint(Connection context, String refPoint) {
        try {
            return dao.findByRefPoint(context, refPoint);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByFileSystem(Connection context, int fsId) {
        try {
            return dao.findByFileSystemId(context, fsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findAll(Connection context) {
        try {
            return dao.findAll(context);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByServer(Connection context, int serverId) {
        try {
            return dao.findByServerId(context, serverId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByMountServer(Connection context, int mountServerId) {
        try {
            return dao.findByServerId(context, mountServerId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Deletes by the current id, which is -1 on an object that was never inserted.
     */
    public void delete(Connection context) {
        delete(context, getId());
    }

    public static void delete(Connection context, int id) {
        try {
            dao.delete(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

}
