/*
 * Finds disk partitions by logical volume, optionally narrowed to one physical volume, and deletes
 * them one at a time. All database work goes through one DAO shared by every instance, and each
 * SQLException is rethrown as the unchecked DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.DiskPartitionDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * A partition of a physical volume that belongs to a logical volume.
 */
public class DiskPartition {

    private static DiskPartitionDAO dao = new DiskPartitionDAO();

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public static Collection findByLogicalVolume(Connection context, Integer lvId) {
        try {
            return dao.findByLogicalVolumeId(context, lvId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Both ids must match, so the result is the part of findByLogicalVolume that lies on that
     * physical volume, in id order.
     */
    public static Collection findByLogicalVolumeAndPhysicalVolume(Connection context, Integer lvId, int pvId) {
        try {
            return dao.findByLogicalVolumeIdAndPhysicalVolumeId(context, lvId, pvId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Deletes the row named by this object's id, so call it on an object a finder returned or
     * whose id has been set.
     */
    public void delete(Connection context) {
        try {
            dao.delete(context, getId());
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
