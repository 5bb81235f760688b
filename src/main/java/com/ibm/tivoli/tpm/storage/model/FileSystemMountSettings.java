/*
 * Describes how a file system defined by settings is to be mounted: a mount point, the id of the
 * system to mount on, an optional reference server id and the owning file system settings id.
 * Persistence goes through one shared FileSystemMountSettingsDAO. createFileSystemMountSettings
 * builds an object with a placeholder id of -1, inserts it and adopts the id the insert returns.
 * doUpdate, the finders and delete call the DAO directly and wrap any SQLException in
 * DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemMountSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

public class FileSystemMountSettings extends DomainObject {

    private static FileSystemMountSettingsDAO dao = new FileSystemMountSettingsDAO();

	public static final String IBM_COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5724-F75\n(C) Copyright Example Vendor  2003, 2004, 2005, 2006\nAll Rights Reserved\nUS Government Users Restricted Rights -Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private int id;
	private String mountPoint;
	private int mountSystemId;
	/**
	 * Boxed so it may be null. Neither constructor nor createFileSystemMountSettings sets it, so
	 * it stays null unless setRefServerId is called.
	 */
	private Integer refServerId;
	private int fileSystemSettingsId;
	
	public FileSystemMountSettings() {
		setId(-1);
	}
	
	/**
	 * Fills the fields through the setters; the -1 passed in by createFileSystemMountSettings
	 * marks the object as not yet stored.
	 */
	private FileSystemMountSettings(int id, String mountPoint, int mountSystemId, int fileSystemSettingsId) {
		setId(id);
		setMountPoint(mountPoint);
		setMountSystemId(mountSystemId);
		setFileSystemSettingsId(fileSystemSettingsId);
	}

	public int getId() {
		return id;
	}

	public String getMountPoint() {
		return mountPoint;
	}

	public int getMountSystemId() {
		return mountSystemId;
	}

	public Integer getRefServerId() {
		return refServerId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMountPoint(String mountPoint) {
		this.mountPoint = mountPoint;
	}

	public void setMountSystemId(int mountSystemId) {
		this.mountSystemId = mountSystemId;
	}

	public void setRefServerId(Integer refServerId) {
		this.refServerId = refServerId;
	}

	
	public int getFileSystemSettingsId() {
		return fileSystemSettingsId;
	}

	
	public void setFileSystemSettingsId(int fileSystemSettingsId) {
		this.fileSystemSettingsId = fileSystemSettingsId;
	}

	/**
	 * Writes the current fields back, including any refServerId set after creation.
	 */
	protected void doUpdate(Connection context) {
		try {
			dao.update(context, this);
		} catch (SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}
	
	public static FileSystemMountSettings findById(Connection context, int id) {
		try {
			return dao.findByPrimaryKey(context, id);
		} catch (SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}

	public static Collection findByFileSystemSettings(Connection context, int fssId) {
		try {
			return dao.findByFileSystemSettingsId(context, fssId);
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
	
	/**
	 * Uses the current id, which is -1 for an object that was never inserted.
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

	public static FileSystemMountSettings createFileSystemMountSettings(Connection context,
			String mountPoint, 
			int mountSystemId, 
			int fileSystemSettingsId) {
		
		FileSystemMountSettings fsms = new FileSystemMountSettings(-1, mountPoint, mountSystemId, fileSystemSettingsId);
		try {
			// On success the -1 placeholder is replaced by the insert's return value. On failure
			// the exception leaves before the return below, so no half-stored object escapes.
			fsms.setId(dao.insert(context, fsms));
		} catch (SQLException e) {
			throw new DataCenterSystemException(e);
		}
		return fsms;
	}

	/**
	 * Queries by the same id that was supplied as mountSystemId when the settings were created.
	 */
	public static Collection findByManagedSystem(Connection context, int systemId) {
		try {
			return dao.findByMountSystemId(context, systemId);
		} catch (SQLException e) {
			throw new DataCenterSystemException(e);
		}
	}
	
}
