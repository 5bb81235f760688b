package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.PhysicalVolumeSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterException;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class PhysicalVolumeSettings extends DomainObject
{
  private static PhysicalVolumeSettingsDAO dao = new PhysicalVolumeSettingsDAO();

  public static final String IBM_COPYRIGHT = "Licensed Materials - Property of IBM\n" +
  				"5724-F75\n" +
		"(C) Copyright IBM Corp.  2003, 2004, 2005, 2006\n" +
		"All Rights Reserved\n" +
		"US Government Users Restricted Rights -" +
		"Use, duplication or \n" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  private int id;
  private String name;
  private Integer sanStorageSettings;
  private Integer volumeContainerSettings;
  private boolean primary;  
  private Integer policySettingsId;  
  private Integer serverId;
  private Integer dasdTemplateId;
  
  public PhysicalVolumeSettings() {
	  // -1 marks a record that is not yet stored; createPhysicalVolumeSettings assigns the real id
	  // from the insert.
	  setId(-1);
  }

  /**
 * @param id
 * @param name
 * @param sanStorageSettings
 * @param volumeContainerSettings
 * @param primary
 * @param serverId
 */
private PhysicalVolumeSettings(int id, String name, Integer sanStorageSettings, Integer volumeContainerSettings, boolean primary, Integer serverId) {
	// policySettingsId and dasdTemplateId are not set here; the factory method sets them after
	// construction.
	setId(id);
	setName(name);
	setSanStorageSettings(sanStorageSettings);
	setVolumeContainerSettings(volumeContainerSettings);
	setPrimary(primary);
	setServerId(serverId);
}

/**
 * @uml.property name="name"
 */
public String getName() {
    return name;
}

/**
 * @uml.property name="id"
 */
public int getId() {
    return id;
}

/**
 * @uml.property name="sanStorageSettings"
 */
public Integer getSanStorageSettings() {
    return sanStorageSettings;
}

/**
 * @uml.property name="name"
 */
public void setName(String aName) {
    name = aName;
}

/**
 * @uml.property name="id"
 */
public void setId(int aId) {
    id = aId;
}

/**
 * @uml.property name="sanStorageSettings"
 */
public void setSanStorageSettings(Integer aSanStorageSettings) {
    sanStorageSettings = aSanStorageSettings;
}

/**
 * @uml.property name="volumeContainerSettings"
 */
public Integer getVolumeContainerSettings() {
    return volumeContainerSettings;
}

/**
 * @uml.property name="volumeContainerSettings"
 */
public void setVolumeContainerSettings(Integer aVolumeContainerSettings) {
    volumeContainerSettings = aVolumeContainerSettings;
}

/**
 * @uml.property name="primary"
 */
public boolean isPrimary() {
    return primary;
}

/**
 * @uml.property name="primary"
 */
public void setPrimary(boolean aPrimary) {
    primary = aPrimary;
}

public Integer getPolicySettingsId() {
	return policySettingsId;
}

public void setPolicySettingsId(Integer aPolicySettingsId) {
	policySettingsId = aPolicySettingsId;
}

/**
 * @uml.property name="serverId"
 */
public Integer getServerId() {
    return serverId;
}

/**
 * @uml.property name="serverId"
 */
public void setServerId(Integer aServerId) {
    serverId = aServerId;
}

public Integer getDasdTemplateId() {
	return dasdTemplateId;
}

public void setDasdTemplateId(Integer dasdTemplateId) {
	this.dasdTemplateId = dasdTemplateId;
}

/* (non-Javadoc)
 * @see com.thinkdynamics.kanaha.datacentermodel.DomainObject#doUpdate(java.sql.Connection)
 */
protected void doUpdate(Connection context) {
    try 
    {
        dao.update(context, this);
    }
    catch (SQLException e)
    {
        throw new DataCenterSystemException(e);
    }
}

/**
 * Package-private: lookups by volume container settings are meant to be used only from this
 * package.
 */
static Collection findByVolumeContainerSettings(Connection context, Integer vcsId) {
    try
    {
        return dao.findByVolumeContainerSettings(context, vcsId);
    }
    catch (SQLException e)
    {
        throw new DataCenterSystemException(e);
    }
}

static PhysicalVolumeSettings findByVolumeContainerSettingsAndName(Connection connContext, Integer id, String name) {
	try{		
		return dao.findByVolumeContainerSettingsAndName(connContext, id, name);
	}
	catch (SQLException e)
	{
		throw new DataCenterSystemException(e);
	}
}

/**
 * Storage multipath settings record for this physical volume settings record
 * 
 * @param connContext database connection
 * @param id physical volume settings id
 * @return StorageMultipathSettings, or null if there is none
 */
public static StorageMultipathSettings getStorageMultipathSettings(Connection connContext, boolean forUpdate, int id) {
    // forUpdate is ignored; the lookup goes straight to StorageMultipathSettings by physical
    // volume settings id.
    return StorageMultipathSettings.findByPhysicalVolumeSettings(connContext, id);
}

/**
 * Collection of path settings records for this physical volume settings record
 * 
 * @param connContext database connection
 * @param id physical volume settings id
 * @return collection of DataPathSettings
 */
public static Collection getDataPathSettings(Connection connContext, int id) {
    return DataPathSettings.findByPhysicalVolumeSettings(connContext, id);
}

/**
 * Does nothing.
 * 
 * @param connContext database connection
 * @param sdt dasd template
 * @param sscs storage capability settings
 * @throws DataCenterException
 */
public void updateSettings(Connection connContext, StorageDasdTemplate sdt,
		SystemStorageCapSettings sscs) throws DataCenterException {
}

/**
 * Collection of partition settings records for this physical volume settings record
 * 
 * @param connContext database connection
 * @param id physical volume settings id
 * @return collection of DiskPartitionSettings
 */
public static Collection getDiskPartitionSettings(Connection connContext, int id) {
    return DiskPartitionSettings.findByPhysicalVolumeSettings(connContext, id);
}

/**
 * Retrieves a physical volume settings record by its ID
 * @param connContext
 * @param id
 * @return a PhysicalVolumeSettings record
 */
public static PhysicalVolumeSettings findById(Connection connContext, int id)
{
	try {
		return dao.findByPrimaryKey(connContext, id);
	}
	catch(SQLException e)
	{
		throw new DataCenterSystemException(e);
	}
}

/**
 * Collection of all physical volume settings records
 * 
 * @param connContext database connection
 * @return collection of PhysicalVolumeSettings
 */
public static Collection findAll(Connection connContext)
{
	try
	{
		return dao.findAll(connContext);
	}
	catch(SQLException e)
	{
		throw new DataCenterSystemException(e);
	}
}

public static Collection findByName(Connection connContext, String name) {
    try
    {
        return dao.findByName(connContext, name);
    }
    catch (SQLException e)
    {
        throw new DataCenterSystemException(e);
    }    
}

public static Collection findByPrimaryPartition(Connection connContext, boolean primary) {
	try
	{
		return dao.findByPrimaryPartition(connContext, primary);
	}
	catch (SQLException e)
	{
		throw new DataCenterSystemException(e);
	}
}

public static PhysicalVolumeSettings findBySanStorageSettings(Connection connContext, Integer sssId) {
	try
	{
		return dao.findBySanStorageSettings(connContext, sssId);
	}
	catch (SQLException e)
	{
		throw new DataCenterSystemException(e);
	}
}

/**
 * Deletes this object and all related objects.
 * @param connContext database connection
 */
public void delete(Connection connContext)
{
	PhysicalVolumeSettings.delete(connContext, getId());
}

/**
 * Deletes a specific PhysicalVolumeSettings and its related objects
 * @param connContext database connection
 * @param id id of the settings to delete
 */
public static void delete(Connection connContext, int id)
{
	// Order matters. Child partition and data path rows go first, then the multipath settings,
	// then this row, and only then the dasd template and capability settings it points to. The row
	// is read before deletion so those two foreign ids are still available afterwards.
	try
	{
		Iterator dpsIter = 
			getDiskPartitionSettings(connContext, id).iterator();
		while(dpsIter.hasNext())
		{
			DiskPartitionSettings.delete(connContext,((DiskPartitionSettings)dpsIter.next()).getId());
		}
		
		// if there are multipath settings, delete their data paths and then the settings
		StorageMultipathSettings mps = getStorageMultipathSettings(connContext, true, id);
		// Data paths are removed only when multipath settings exist. Any data paths left without a
		// multipath record are not deleted here.
		if (mps != null)
		{
			Iterator datapsIter = getDataPathSettings(connContext, id).iterator();
			while(datapsIter.hasNext())
			{	
				DataPathSettings.delete(connContext, ((DataPathSettings)datapsIter.next()).getId());
			}
			mps.delete(connContext);
		}
		
		PhysicalVolumeSettings pvs = findById(connContext, id);
	    // Runs even when findById returned null, so a missing row still goes through the DAO
	    // delete; only the template and capability cleanup is skipped.
	    dao.delete(connContext, id);
	    
	    // delete the associated dasd template and free up the capability
	    if (pvs != null)
	    {
	        // A null foreign id means nothing is linked, so there is nothing further to delete.
	        if (pvs.getDasdTemplateId() != null)
		    {
	        	StorageDasdTemplate.delete(connContext, pvs.getDasdTemplateId().intValue());
		    }
	        
	        if (pvs.getSanStorageSettings() != null)
		    {
	        	SystemStorageCapSettings.delete(connContext, pvs.getSanStorageSettings().intValue());
		    }
	    }
	}
	catch(SQLException e)
	{
		// An SQLException at any step aborts the cascade partway. Whether earlier deletes are
		// undone depends on the caller's transaction on connContext.
		throw new DataCenterSystemException(e);
	}

}

/**
 * Creates and stores a PhysicalVolumeSettings with the given attributes.
 * @param connContext database connection
 * @param name
 * @param sanStorageSettings
 * @param volumeContainerSettings
 * @param primary
 * @param serverId
 * @param dasdTemplate
 * @param policySettings
 * @return a PhysicalVolumeSettings record
 */

public static PhysicalVolumeSettings createPhysicalVolumeSettings(Connection connContext, 
    String name,
    Integer sanStorageSettings,
    Integer volumeContainerSettings,
    boolean primary,
    Integer serverId,
    Integer dasdTemplate,
    Integer policySettings) 
{
	// -1 is a placeholder id; the id returned by the insert replaces it.
	PhysicalVolumeSettings pvs = new PhysicalVolumeSettings(-1, name,
    		sanStorageSettings, volumeContainerSettings,
    		primary, serverId);
    pvs.setDasdTemplateId(dasdTemplate);
    pvs.setPolicySettingsId(policySettings);
	try
    {
        // The id is assigned only after a successful insert. On failure no object is returned.
        pvs.setId(dao.insert(connContext, pvs));
        return pvs;
    }
    catch(SQLException e)
    {
        throw new DataCenterSystemException(e);
    }
}

}
