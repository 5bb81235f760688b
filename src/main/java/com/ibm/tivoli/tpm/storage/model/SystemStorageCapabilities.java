/*
 * Gives public access to the storage volumes and logical volumes that have one set of storage
 * capabilities by delegating to their package-level finders, and deletes a capabilities row by id
 * through a shared DAO.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.SystemStorageCapabilitiesDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Storage capabilities that storage volumes and logical volumes have.
 */
public class SystemStorageCapabilities {

    private static SystemStorageCapabilitiesDAO dao = new SystemStorageCapabilitiesDAO();

    /**
     * @return the StorageVolumes with these capabilities
     */
    public static Collection getStorageVolumes(Connection context, boolean forUpdate, int capId) {
        return StorageVolume.findBySystemStorageCapabilities(context, capId);
    }

    /**
     * @return the LogicalVolumes with these capabilities
     */
    public static Collection getLogicalVolumes(Connection context, boolean forUpdate, int capId) {
        return LogicalVolume.findBySystemStorageCapabilities(context, capId);
    }

    /**
     * Catches SQLException itself, whereas getStorageVolumes relies on StorageVolume's finder,
     * which already rethrows it as DataCenterSystemException.
     */
    public static void delete(Connection context, int id) {
        try {
            dao.delete(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
