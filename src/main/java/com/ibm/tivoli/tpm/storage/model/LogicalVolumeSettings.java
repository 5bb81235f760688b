package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.LogicalVolumeSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

/**
 * Template settings used to create logical volumes. Like LogicalVolume, equality and hashing use
 * only the id.
 */
public class LogicalVolumeSettings extends DomainObject {

    private static LogicalVolumeSettingsDAO dao = new LogicalVolumeSettingsDAO();
    public static final String IBM_COPYRIGHT = "" + "Licensed Materials - Property of Example Vendor\n" + "5724-F75\n"
            + "(C) Copyright Example Vendor  2003, 2004, 2005, 2006\n"
            + "All Rights Reserved\n"
            + "US Government Users Restricted Rights -Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    private int id;

    /**
     * region and range are free-form strings kept as given; no parsing or validation happens here.
     */
    private String region;

    private String range;

    /**
     * Boxed types (stripeSize, volumeContainerSettings, policySettingsId) allow null for "not
     * set"; the int fields always hold a value.
     */
    private Long stripeSize;

    private String name;

    private int logicalVolumeType;

    private Integer volumeContainerSettings;

    private int logicalVolumeCapSettings;
    
    private String options;

    private Integer policySettingsId;
    
    /**
     * Default constructor. The properties of a new LogicalVolumeSettings
     * object must be initialized before calling insert().
     */
    public LogicalVolumeSettings() {
        // -1 marks unsaved; createLogicalVolumeSettings sets the real id after insert.
        setId(-1);
    }

    /**
     * Constructor that sets the main properties of a LogicalVolumeSettings.
     *
     * @param id id
     * @param region region
     * @param range range
     * @param stripeSize stripeSize
     * @param name name
     * @param logicalVolumeType logicalVolumeType
     * @param volumeContainerSettings volumeContainerSettings
     * @param logicalVolumeCapSettings logicalVolumeCapSettings
     */

    private LogicalVolumeSettings(int id, String region, String range, Long stripeSize, String name,
            int logicalVolumeType, Integer volumeContainerSettings, int logicalVolumeCapSettings) {
        // options and policySettingsId are not set here and stay null until their setters are
        // called.
        setId(id);
        setRegion(region);
        setRange(range);
        setStripeSize(stripeSize);
        setName(name);
        setLogicalVolumeType(logicalVolumeType);
        setVolumeContainerSettings(volumeContainerSettings);
        setLogicalVolumeCapSettings(logicalVolumeCapSettings);
    }

    /**
     * Comparison for equality.
     *
     * @param obj Other object to compare to
     * @return True if both objects have the same unique identifier
     */
    public boolean equals(Object obj) {
        if (obj instanceof LogicalVolumeSettings) {
            // Identity depends only on the id, the same rule as in LogicalVolume.
            return ((LogicalVolumeSettings) obj).getId() == getId();
        } else {
            return false;
        }
    }

    /**
     * Return the hash code for the object. Uses the unique id
     * for the identifier value.
     * @return the hash code value
     */
    public int hashCode() {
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

    public int getLogicalVolumeCapSettings() {
        return logicalVolumeCapSettings;
    }

    public int getLogicalVolumeType() {
        return logicalVolumeType;
    }

    public String getRange() {
        return range;
    }

    public String getRegion() {
        return region;
    }

    public void setLogicalVolumeCapSettings(int logicalVolumeCapSettings) {
        this.logicalVolumeCapSettings = logicalVolumeCapSettings;
    }

    public void setLogicalVolumeType(int logicalVolumeType) {
        this.logicalVolumeType = logicalVolumeType;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Integer getVolumeContainerSettings() {
        return volumeContainerSettings;
    }

    public void setVolumeContainerSettings(Integer volumeContainerSettings) {
        this.volumeContainerSettings = volumeContainerSettings;
    }

    public String getOptions() {
		return options;
	}

    public Integer getPolicySettingsId() {
		return policySettingsId;
	}

    public void setOptions(String options) {
		this.options = options;
	}

    public void setPolicySettingsId(Integer policySettingsId) {
		this.policySettingsId = policySettingsId;
	}

    public Long getStripeSize() {
		return stripeSize;
	}

    public void setStripeSize(Long stripeSize) {
		this.stripeSize = stripeSize;
	}

	/**
     * Update the LogicalVolumeSettings in the database.
     *
     * @param context connection context as java.sql.Connection
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    protected void doUpdate(Connection context) {
        try {
            dao.update(context, this);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByVolumeContainerSettings(Connection context, Integer vcsId) {
        try {
            return dao.findByVolumeContainerSettings(context, vcsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static LogicalVolumeSettings findByVolumeContainerSettingsAndName(Connection context, Integer vcsId,
            String name) {
        try {
            // Note the DAO takes name before vcsId, the reverse of this method's parameter order.
            return dao.findByNameAndVolumeContainerSettings(context, name, vcsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return the LogicalVolumeSettings
     * matching the primary key id.
     *
     * @param context connection context as java.sql.Connection
     * @param id id of LogicalVolumeSettings
     * @return LogicalVolumeSettings object for this id if found
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static LogicalVolumeSettings findById(Connection context, int id) {
        try {
            return dao.findByPrimaryKey(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeSettings objects for the
     * LogicalVolumeSettingss matching the name.
     *
     * @param context connection context as java.sql.Connection
     * @param name name of LogicalVolumeSettings
     * @return Collection of LogicalVolumeSettings objects with this name
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByName(Connection context, String name) {
        try {
            return dao.findByName(context, name);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return LogicalVolumeSettings objects for the
     * LogicalVolumeSettingss matching the logicalVolumeType.
     *
     * @param context connection context as java.sql.Connection
     * @param lvType the logical volume type to find settings for
     * @return Collection of LogicalVolumeSettings objects of the given logical volume type
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findByLogicalVolumeType(Connection context, int lvType) {
        try {
            return dao.findByLogicalVolumeType(context, lvType);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * This is a finder method.  Return all LogicalVolumeSettings objects.
     *
     * @param context connection context as java.sql.Connection
     * @return all LogicalVolumeSettings objects
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static Collection findAll(Connection context) {
        try {
            return dao.findAll(context);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * If the given systemStorageCapSettings is the system storage capabilities settings
     * for this object, then update this object and the SystemStorageCapSettings in the database.
     *
     * @param context connection context as java.sql.Connection
     * @param sscs the system storage capabilities settings object
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public void updateSettings(Connection context, SystemStorageCapSettings sscs) {
        // Does nothing unless sscs is the capability settings this object refers to. When they
        // match, the capability settings are written before this object.
        if (sscs.getId() == getLogicalVolumeCapSettings()) {
            sscs.update(context);
            update(context);
        }
    }

    public static Collection getDiskPartitionSettings(Connection context, Integer id) {
        return DiskPartitionSettings.findByLogicalVolumeSettings(context, id);
    }

    public static FileSystemSettings getFileSystemSettings(Connection context, int id) {
        return FileSystemSettings.findByLogicalVolumeSettings(context, id);
    }

    /**
     * Delete the LogicalVolumeSettings from the database.
     *
     * @param context connection context as java.sql.Connection
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public void delete(Connection context) {
        delete(context, getId());
    }

    /**
     * Delete the LogicalVolumeSettings from the database.
     *
     * @param context connection context as java.sql.Connection
     * @param id
     * @exception DataCenterSystemException if an unexpected database or system
     * error is encountered
     */
    public static void delete(Connection context, int id) {
        try {
            // Disk partition settings are detached (link set to null and saved) rather than
            // deleted, so they outlive this settings row.
            Iterator dpsIter = getDiskPartitionSettings(context, new Integer(id)).iterator();
            while (dpsIter.hasNext()) {
                DiskPartitionSettings dps = (DiskPartitionSettings) dpsIter.next();
                dps.setLogicalVolumeSettingsId(null);
                dps.update(context);
            }

            // The file system settings, unlike the partitions, are deleted outright.
            FileSystemSettings fss = getFileSystemSettings(context, id);
            if (fss != null) {
                FileSystemSettings.delete(context, fss.getId());
            }

            // The capability settings id must be read before the row is deleted. If no row exists,
            // lvs is null and there is nothing more to delete.
            LogicalVolumeSettings lvs = findById(context, id);
            if (lvs == null) {
                return;
            }
            int capSettingsId = lvs.getLogicalVolumeCapSettings();
            dao.delete(context, id);

            // Capability settings are deleted unconditionally after the row, so they must not be
            // shared with other settings; compare LogicalVolume.delete, which checks for other
            // users first.
            SystemStorageCapSettings.delete(context, capSettingsId);

        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Create a new LogicalVolumeSettings.
     *
     * @param context connection context as java.sql.Connection
     * @param name
     * @param logicalVolumeType
     * @param logicalVolumeCapSettings
     * @return the new LogicalVolumeSettings
     * @exception DataCenterSystemException if a system error occurs; for example if
     * 				the database (SQL) insert fails
     */
    public static LogicalVolumeSettings createLogicalVolumeSettings(Connection context, String name,
            int logicalVolumeType, int logicalVolumeCapSettings) {
    	// Shortcut that leaves region, range, stripeSize and volumeContainerSettings null.
    	return createLogicalVolumeSettings(context, null, null, null, name, logicalVolumeType, 
    			null, logicalVolumeCapSettings);
    }
    
    /**
     * Create a new LogicalVolumeSettings.
     *
     * @param context connection context as java.sql.Connection
     * @param region
     * @param range
     * @param stripeSize
     * @param name
     * @param logicalVolumeType
     * @param volumeContainerSettings
     * @param logicalVolumeCapSettings
     * @return the new LogicalVolumeSettings
     * @exception DataCenterSystemException if a system error occurs; for example if
     * 				the database (SQL) insert fails
     */
    public static LogicalVolumeSettings createLogicalVolumeSettings(Connection context, String region,
            String range, Long stripeSize, String name,
            int logicalVolumeType, Integer volumeContainerSettings, int logicalVolumeCapSettings) {
    	// Unlike createLogicalVolume, no duplicate-name check is made before the insert.
    	LogicalVolumeSettings lvs = new LogicalVolumeSettings(-1, region, range, stripeSize, name, 
        		logicalVolumeType, volumeContainerSettings, logicalVolumeCapSettings);
            
        // creating the object in the database
        try {
            // The generated key from the insert becomes the id; on SQLException the object keeps
            // -1 and is not returned.
            lvs.setId(dao.insert(context, lvs));
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }

        return lvs;
    }

    public static Collection getDiskPartitionSettingsByPhysicalVolumeSettings(Connection context, Integer id, int pvsId) {
        return DiskPartitionSettings.findByLogicalVolumeSettingsAndPhysicalVolumeSettings(context, id, pvsId);
    }
}
