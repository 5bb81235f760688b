/*
 * Stores which storage volume is exposed on which fibre channel port, under which LUN number and
 * with a managed flag, through one static DAO shared by all instances. Each write first changes
 * the row and then updates the LUN values on the data paths that use that volume and port: the FA
 * LUN is set where the path's FA port matches and the host LUN where the HBA port matches. After
 * that it refreshes the state of the affected storage volume. The finders pass the query straight
 * to the DAO. Every SQLException is rethrown as a DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.StorageVolumeOnPortDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class StorageVolumeOnPort extends DomainObject
{
  private static  StorageVolumeOnPortDAO dao = new StorageVolumeOnPortDAO();	
	
	
  public final static String IBM_COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor\n"
      + "5724-F75\n"
      + "(C) Copyright Sample Vendor  2003, 2004, 2005, 2006\n"
      + "All Rights Reserved\n"
      + "US Government Users Restricted Rights -Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  	
  private int id;
  private int storageVolumeId;
  private int portId;
  private int lunNumber;
  private boolean managed;
  
  /**
   * Starts with id -1 so that the object holds no database key until it is stored. The managed
   * flag defaults to true.
   */
  public StorageVolumeOnPort()
  {
    setId(-1);
    setManaged(true);
  }

  /**
   * Used only by createStorageVolumeOnPort, which passes -1 as the id and sets the real id after
   * the insert.
   */
  private StorageVolumeOnPort(int id, int portId, int lunNumber, boolean managed, int storageVolumeId)
  {
    setId(id);
    setPortId(portId);
    setLunNumber(lunNumber);
    setManaged(managed);
    setStorageVolumeId(storageVolumeId);
  }
  
  public int getId()
  {
    return id;
  }

  public int getLunNumber() {
    return lunNumber;
  }

  public int getPortId() {
    return portId;
  }

  public void setId(int i) {
    id = i;
  }

  public void setLunNumber(int i) {
    lunNumber = i;
  }

  public void setPortId(int i) {
    portId = i;
  }
  
  public int
  getStorageVolumeId()
  {
    return storageVolumeId;
  }
  
  public void
  setStorageVolumeId(int i)
  {
    storageVolumeId = i;
  }
  

  public boolean isManaged()
  {
    return managed;
  }
  
  public void setManaged(boolean b)
  {
    managed = b;
  }
  
  /**
   * Update storage volume on port.
   */
  protected void doUpdate(final Connection conn)
  {
    try
    {

      // The stored row is loaded before dao.update overwrites it, because its old volume and port
      // select the data paths whose LUNs must be cleared.
      StorageVolumeOnPort svop = StorageVolumeOnPort.findById(conn, true, this.id);
      
      dao.update(conn, this);
      
      // The LUN values on the old volume and port are cleared before the new ones are written. If
      // neither the volume nor the port changed, for example volume 5 on port 7 moving from LUN 2
      // to LUN 3, both passes touch the same paths: they are first set to null and then to 3, so
      // they end with the new LUN.
      Iterator iter = StorageVolume.getDataPathByFaPort(conn, true, svop.getStorageVolumeId(), new Integer(svop.getPortId())).iterator();
      while (iter.hasNext())
      {
        DataPath dp = (DataPath) iter.next();
        dp.setFaLun(null);
        dp.update(conn);
      }
      
      for (iter = StorageVolume.getDataPathByHbaPort(conn, true, svop.getStorageVolumeId(), new Integer(svop.getPortId())).iterator(); iter.hasNext();)
      {
        DataPath dp = (DataPath) iter.next();
        dp.setHostLun(null);
        dp.update(conn);
      }
      
      // These two loops use this object's current volume and port, which are the values just
      // written by dao.update.
      for (iter = StorageVolume.getDataPathByFaPort(conn, true, getStorageVolumeId(), new Integer(getPortId())).iterator(); iter.hasNext();)
      {
        DataPath dp = (DataPath) iter.next();
        dp.setFaLun(new Integer(getLunNumber()));
        dp.update(conn);
      }
      
      for (iter = StorageVolume.getDataPathByHbaPort(conn, true, getStorageVolumeId(), new Integer(getPortId())).iterator(); iter.hasNext();)
      {
        DataPath dp = (DataPath) iter.next();
        dp.setHostLun(new Integer(getLunNumber()));
        dp.update(conn);
      }
	  
	  // update state of old and new SV
	  if (svop.getStorageVolumeId() != getStorageVolumeId()) {
		  StorageVolume oldsv = StorageVolume.findById(conn, true, svop.getStorageVolumeId());
		  oldsv.updateState(conn);
	  		  
	      StorageVolume sv = StorageVolume.findById(conn, true, getStorageVolumeId());
	      sv.updateState(conn);
	  }
      
    }
    catch (SQLException e)
    {
      throw new DataCenterSystemException(e);
    }
  }

  /**
   * Returns all the storage volumes on port for the given storage volume.
   */
  static Collection findByStorageVolume(Connection conn, boolean forUpdate,
      int svId)
  {
    try {
    return dao.findByStorageVolumeId(conn, svId);
    } catch (SQLException  e) {
        throw new DataCenterSystemException(e);
    }
  }

  /**
   * Returns all the storage volumes on port for the given fibre channel port.
   */
  static Collection findByFcPort(Connection conn, boolean forUpdate, int portId)
  {
    try {
    return dao.findByPortId(conn, portId);
    } catch (SQLException  e) {
        throw new DataCenterSystemException(e);
    }
  }

  /**
   * Returns the storage volume on port of a given storage volume on a given 
   * fibre channel port.
   */
  static StorageVolumeOnPort findByStorageVolumeAndFcPort(Connection conn, boolean forUpdate, int storageVolumeId, int fcPortId)
  {
    try{ 
	return dao.findByStorageVolumeIdAndPortId(conn, storageVolumeId, fcPortId);
    } catch (SQLException  e) {
        throw new DataCenterSystemException(e);
    }
  }

  /**
   * Returns the storage volumes on port for a specific LUN number on a given 
   * fibre channel port.
   */
  static Collection findByFcPortAndLun(Connection conn, boolean forUpdate, int portId, int lun)
  {
    try {
    return dao.findByPortAndLunNumber(conn, portId, lun);
    } catch (SQLException  e) {
        throw new DataCenterSystemException(e);
    }
  }
  
  
  /**
   * Lists all the storage volumes on port.
   */
  public static Collection findAll(Connection conn, boolean forUpdate)
  {
    try {
    return dao.findAll(conn);
    } catch (SQLException  e) {
     	throw new DataCenterSystemException(e);
    }
  }

  public static StorageVolumeOnPort findById(Connection conn, boolean forUpdate, int id)
  {
    try {
    return dao.findByPrimaryKey(conn, id);
    } catch (SQLException  e) {
     	throw new DataCenterSystemException(e);
   }
  }
  
  /**
   * Remove storage volume on port.
   */
  public void delete(Connection conn)
  {
    // Runs the static delete with this object's id, so the data paths are cleared and the volume
    // state is refreshed in the same way.
    delete(conn, getId());
  }
  
  /**
   * Remove storage volume on port.
   */
  public static void delete(final Connection conn, int id)
  {
    try
    {
        // Loaded before the row is removed, because its volume and port select the data paths to
        // clear. If no row exists, there is nothing to clear or delete.
        StorageVolumeOnPort svop = StorageVolumeOnPort.findById(conn, true, id);
        if (svop == null)
        {
          return;
        }
        
        Iterator iter = StorageVolume.getDataPathByFaPort(conn, true, svop.getStorageVolumeId(), new Integer(svop.getPortId())).iterator();
        while (iter.hasNext())
        {
          DataPath dp = (DataPath) iter.next();
          dp.setFaLun(null);
          dp.update(conn);
        }
        
        for (iter = StorageVolume.getDataPathByHbaPort(conn, true, svop.getStorageVolumeId(), new Integer(svop.getPortId())).iterator(); iter.hasNext();)
        {
          DataPath dp = (DataPath) iter.next();
          dp.setHostLun(null);
          dp.update(conn);
        }

        // The row is removed only after both loops have cleared the LUNs on its data paths.
        dao.delete(conn, id);
        
        // The state of the volume is refreshed only after the mapping row has been deleted.
        StorageVolume sv = StorageVolume.findById(conn, true, svop.getStorageVolumeId());
        sv.updateState(conn);
    }
    catch (SQLException e)
    {
      throw new DataCenterSystemException(e);
    }
  }
  
  
	public static StorageVolumeOnPort createStorageVolumeOnPort(Connection conn, int portId, int lunNumber, 
		boolean managed, int storageVolumeId)  
	{
		// The id stays -1 until dao.insert returns the key, which setId then stores in the object
		// before the data paths are updated.
		StorageVolumeOnPort svop = new StorageVolumeOnPort (-1, portId, lunNumber, managed, storageVolumeId);
       
		try
		{
			svop.setId(dao.insert(conn, svop));
	        
			// The new LUN is written to every data path whose FA port or HBA port matches the new
			// volume and port. The volume's state is then refreshed before the stored object is
			// returned.
			Iterator iter = StorageVolume.getDataPathByFaPort(conn, true, svop.getStorageVolumeId(), new Integer(svop.getPortId())).iterator();
			while (iter.hasNext())
			{
				DataPath dp = (DataPath) iter.next();
				dp.setFaLun(new Integer(svop.getLunNumber()));
				dp.update(conn);
			}
	        
			for (iter = StorageVolume.getDataPathByHbaPort(conn, true, svop.getStorageVolumeId(), new Integer(svop.getPortId())).iterator(); iter.hasNext();)
			{
				DataPath dp = (DataPath) iter.next();
				dp.setHostLun(new Integer(svop.getLunNumber()));
				dp.update(conn);
			}
	      
			StorageVolume sv = StorageVolume.findById(conn, true, storageVolumeId);
			sv.updateState(conn);
	        
		}
		catch (SQLException e)
		{
			throw new DataCenterSystemException(e);
		}
        return svop;
	}
   
}
