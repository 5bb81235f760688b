/*
 * Keeps audit copies of storage-volume-on-port rows: the mapped fields are held here, and the
 * audit id, time, user name, business context and operation type are held by AuditBase. The
 * entries are created and removed only through the static methods, which pass the work to one
 * shared DAO and rethrow each SQLException as a DataCenterSystemException. An audit entry cannot
 * be changed after it is written. The finders select entries by audit id, by start or end time, by
 * time range, by user name, or by user name and time range.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.StorageVolumeOnPortAuditDAO;
import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.util.exception.ErrorCode;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

public class StorageVolumeOnPortAudit extends AuditBase  {
  public static final String IBM_COPYRIGHT =
    "Licensed Materials - Property of Sample Vendor\n"
      + "5724-F75\n"
      + "(C) Copyright Sample Vendor  2003, 2004, 2005, 2006\n"
      + "All Rights Reserved\n"
      + "US Government Users Restricted Rights -Use, duplication or \n"
      + "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  private static StorageVolumeOnPortAuditDAO dao = new StorageVolumeOnPortAuditDAO();

  private int id;
	 private int storageVolumeId;
	 private int portId;
	 private int lunNumber;
	 private boolean managed;
	
    /**
     * The audit id -1 means the object has not been inserted yet.
     */
    public StorageVolumeOnPortAudit() {
      super();
      setAuditId(-1);
    }

    /**
     * Private, so audit entries with their full field set are built only through
     * createStorageVolumeOnPortAudit.
     */
    private StorageVolumeOnPortAudit(int id, int storageVolumeId, int portId, int lunNumber, boolean managed, int auditId, Date auditTime, String auditUsername, String auditBusinessContext, int auditOperationTypeId) {
      super(auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId);
      this.id = id;
      this.storageVolumeId = storageVolumeId;
      this.portId = portId;
      this.lunNumber = lunNumber;
      this.managed = managed;
    }

    public int getId() {
      return id;
    }

    public void setId(int i) {
      this.id = i;
    }

    public int getStorageVolumeId() {
      return storageVolumeId;
    }

    public void setStorageVolumeId(int i) {
      this.storageVolumeId = i;
    }

    public int getPortId() {
      return portId;
    }

    public void setPortId(int i) {
      this.portId = i;
    }

    public int getLunNumber() {
      return lunNumber;
    }

    public void setLunNumber(int i) {
      this.lunNumber = i;
    }

    public boolean isManaged() {
      return managed;
    }

    public void setManaged(boolean b) {
      managed = b;
    }

   

    /**
     * All the row and audit values are taken as given. The key that dao.insert returns becomes the
     * audit id of the object that is returned. If the insert fails, no object is returned and a
     * DataCenterSystemException is thrown instead.
     */
    public static StorageVolumeOnPortAudit createStorageVolumeOnPortAudit(Connection connContext, int id, int storageVolumeId, int portId, int lunNumber, boolean managed, int auditId, Date auditTime, String auditUsername, String auditBusinessContext, int auditOperationTypeId) {
      StorageVolumeOnPortAudit auditObject = new StorageVolumeOnPortAudit(id, storageVolumeId, portId, lunNumber, managed, auditId, auditTime, auditUsername, auditBusinessContext, auditOperationTypeId);

      try {
        auditObject.setAuditId(dao.insert(connContext, auditObject));
        return  auditObject;
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }
    }

    /**
     * Every update attempt throws, with an error code that names this class.
     */
    protected void doUpdate(final Connection connContext) {
      throw new DataCenterSystemException(ErrorCode.COPCOM168EdcmUpdateNotSupported, "StorageVolumeOnPortAudit");
    }

    /**
     * Removes one audit entry, selected by its audit id and not by the id of the audited row.
     */
    public static void delete(final Connection connContext, final int auditId) {
      try {
        dao.delete(connContext, auditId);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }
    }

    /**
     * The cutoff date is passed to the DAO, which decides which entries count as obsolete.
     */
    public static void obsolete(final Connection connContext, final Date e_date) {
      try {
        dao.obsolete(connContext, e_date);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
    }
  }

    /**
     * The forUpdate flag is accepted here and in the other finders but is not passed to the DAO.
     */
    public static Collection findAll(final Connection connContext, boolean forUpdate) {
      try {
        return dao.findAll(connContext);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }  
  }

    public static StorageVolumeOnPortAudit findByAuditId(final Connection connContext, boolean forUpdate, final int auditId) {
    try {
        return dao.findByAuditId(connContext, auditId);
    } catch (SQLException se) {
      throw new DataCenterSystemException(se);
    }  
}

    public static Collection findByEndTime(final Connection connContext, final boolean forUpdate, final Date endTime) {
      try {
        return dao.findByEndTime(connContext, endTime);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }  
    }

    public static Collection findByStartTime(final Connection connContext, final boolean forUpdate, final Date startTime) {
      try {
        return dao.findByStartTime(connContext, startTime);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }  
    }

    /**
     * The start and end times are passed to the DAO together as one range query.
     */
    public static Collection findByTime(final Connection connContext, final boolean forUpdate, final Date startTime, final Date endTime) {
      try {
        return dao.findByTime(connContext, startTime, endTime);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }  
    }

    public static Collection findByUserName(final Connection connContext, final boolean forUpdate, final String name) {
      try {
        return dao.findByUserName(connContext, name);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }  
    }

    public static Collection findByUserNameAndTime(final Connection connContext, final boolean forUpdate, final String name, final Date startTime, final Date endTime) {
      try {
        return dao.findByUserNameAndTime(connContext, name, startTime, endTime);
      }
      catch (SQLException e) {
        throw new DataCenterSystemException(e);
      }   
    }
  
}
