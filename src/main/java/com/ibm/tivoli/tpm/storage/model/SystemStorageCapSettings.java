/*
 * Holds the storage capability settings of a system: the minimum consumable size, ranges for data
 * redundancy and package redundancy, a RAID redundancy id and a function type id. The redundancy
 * setters come from StorageCapabilitiesProperties. Two objects are equal when their ids match,
 * while contentEquals compares the stored values and ignores the id. A row is created with the
 * insert's key as its id; it is then updated or deleted by that id and found through one shared
 * DAO. Every SQLException is rethrown as a DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.SystemStorageCapSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

public class SystemStorageCapSettings extends StorageCapabilitiesProperties
{
  private static  SystemStorageCapSettingsDAO dao = new SystemStorageCapSettingsDAO();	
	
  public final static String IBM_COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor\n"
      + "5724-F75\n"
      + "(C) Copyright Sample Vendor  2003, 2004, 2005, 2006\n"
      + "All Rights Reserved\n"
      + "US Government Users Restricted Rights -Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  	
  private int id;
  private long consumableSizeMin;
  private int raidRedundancyId;
  private int functionTypeId;


  /**
   * Every field starts at -1, which serves as the "not set" value until the real values are
   * assigned.
   */
  public SystemStorageCapSettings() {
    setId( -1 );
    setConsumableSizeMin( -1 );
    setDataRedundancyMax( -1 );
    setDataRedundancyMin( -1 );
    setDataRedundancyDefault( -1 );
    setPackageRedundancyMax( -1 );
    setPackageRedundancyMin( -1 );
    setPackageRedundancyDefault( -1 );
    setRaidRedundancyId( -1 );
    setFunctionTypeId( -1 );
  }

  private SystemStorageCapSettings(
    int id,
    long consumableSizeMin,
    int dataRedundancyMax,
    int dataRedundancyMin,
    int dataRedundancyDefault,
    int packageRedundancyMax,
    int packageRedundancyMin,
    int packageRedundancyDefault,
    int raidRedundancyId,
    int functionTypeId
    ) {
    setId( id );

    setConsumableSizeMin( consumableSizeMin );
    setDataRedundancyMax( dataRedundancyMax );
    setDataRedundancyMin( dataRedundancyMin );
    setDataRedundancyDefault( dataRedundancyDefault );
    setPackageRedundancyMax( packageRedundancyMax );
    setPackageRedundancyMin( packageRedundancyMin );
    setPackageRedundancyDefault( packageRedundancyDefault );
    setRaidRedundancyId( raidRedundancyId );
    setFunctionTypeId( functionTypeId );
  }

    /**
     * Compares only the ids. This means two unsaved objects, both with id -1, are equal even if
     * their settings differ.
     */
    public boolean equals(Object obj) {
        if (obj instanceof SystemStorageCapSettings) {
            return (((SystemStorageCapSettings)obj).getId() == this.getId());
        } else {
            return false;
        }
    }

    /**
     * Returns the id, which keeps the hash consistent with equals: objects with equal ids always
     * give equal hashes.
     */
    public int hashCode() {
        return this.getId();
    }

  public int getId()
  {
    return id;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public long getConsumableSizeMin()
  {
    return consumableSizeMin;
  }
  
  public void setConsumableSizeMin(long l)
  {
    consumableSizeMin = l;
  }

  public int getFunctionTypeId()
  {
    return functionTypeId;
  }

  public void setFunctionTypeId(int functionTypeId)
  {
    this.functionTypeId = functionTypeId;
  }

  public int getRaidRedundancyId() {
    return raidRedundancyId;
  }
  
  public void setRaidRedundancyId(int i) {
    this.raidRedundancyId = i;
  }

  /**
   *
   * Determines whether the contents of this object are equal to
   * the contents of the given object.
   *
   * @param obj an object to be compared to this object
   * @return <code>true</code> if the argument is a SystemStorageCapSettings
   *         with equal contents, <code>false</code> otherwise
   *
   */

    public boolean contentEquals(Object obj) {
        if (obj != null && obj instanceof SystemStorageCapSettings) {
            SystemStorageCapSettings sscs = (SystemStorageCapSettings)obj;
            if ((this.getDataRedundancyMax() == sscs.getDataRedundancyMax() &&
                 this.getDataRedundancyMin() == sscs.getDataRedundancyMin() &&
                 this.getDataRedundancyDefault() == sscs.getDataRedundancyDefault() &&
                 this.getPackageRedundancyMax() == sscs.getPackageRedundancyMax() &&
                 this.getPackageRedundancyMin() == sscs.getPackageRedundancyMin() &&
                 this.getPackageRedundancyDefault() == sscs.getPackageRedundancyDefault() &&
                 this.getRaidRedundancyId() == sscs.getRaidRedundancyId() &&
                 this.getConsumableSizeMin() == sscs.getConsumableSizeMin() &&
                 this.getFunctionTypeId() == sscs.getFunctionTypeId())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

  protected void doUpdate(final Connection context)
  {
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
   * Removes the row with this object's id and leaves the in-memory object unchanged.
   */
  public void delete(Connection context) {
    delete(context, getId());
  }

  public static void delete(Connection context, int id){
    try
    {
      dao.delete(context, id);
    }
    catch (SQLException e)
    {
      throw new DataCenterSystemException(e);
    }
  }

  public static SystemStorageCapSettings findById(final Connection context, boolean forUpdate, final int id)
  {
    try
    {
        return dao.findByPrimaryKey(context, id);
    }
    catch (SQLException e)
    {
      throw new DataCenterSystemException(e);
    }
  }

  /**
   * Get all system storage capabilities settings.
   */
  public static Collection findAll(final Connection context, boolean forUpdate)
  {
    try
    {
      return dao.findAll(context);
    }
    catch (SQLException e)
    {
      throw new DataCenterSystemException(e);
    }
  }
    
 
 
    static Collection findByVolumeContainerSettings(Connection conn, boolean forUpdate, int scsId)
    { 
	  try {
		// The settings id is boxed into an Integer before it is passed to the DAO.
		return dao.findByVolumeContainerSettings(conn, new Integer(scsId));
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

  public static SystemStorageCapSettings createSystemStorageCapSettings(Connection context,
    long consumableSizeMin, int raidRedundancyId, int functionTypeId)
  {
    // Fills in the redundancy ranges from the RAID redundancy record. Its data redundancy becomes
    // the data maximum, minimum and default, and its package redundancy becomes the package
    // maximum, minimum and default. For example, a record with data redundancy 2 and package
    // redundancy 1 gives 2, 2, 2 and 1, 1, 1.
    RaidRedundancy rr = RaidRedundancy.findByRaidRedundancyId(context, raidRedundancyId);
    return SystemStorageCapSettings.createSystemStorageCapSettings(context,
        consumableSizeMin, rr.getDataRedundancy(), rr.getDataRedundancy(),
        rr.getDataRedundancy(), rr.getPackageRedundancy(), rr.getPackageRedundancy(),
        rr.getPackageRedundancy(), raidRedundancyId, functionTypeId);
  }

  public static SystemStorageCapSettings createSystemStorageCapSettings(Connection context,
    long consumableSizeMin, int dataRedundancyMax, int dataRedundancyMin, int dataRedundancyDefault, 
    int packageRedundancyMax, int packageRedundancyMin, int packageRedundancyDefault, int raidRedundancyId, int functionTypeId)
  {
      // The object is built with id -1. dao.insert then supplies the key, which is stored as the
      // id before the object is returned.
      SystemStorageCapSettings scs = new SystemStorageCapSettings(
        -1, // id
        consumableSizeMin,
        dataRedundancyMax,
        dataRedundancyMin,
        dataRedundancyDefault,
        packageRedundancyMax,
        packageRedundancyMin,
        packageRedundancyDefault,
        raidRedundancyId,
        functionTypeId);

      try {
        scs.setId(dao.insert(context, scs));
        return scs;
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
     }
  }
}
