package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.StorageVolumeDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * A volume of a storage subsystem, which StorageVolumeOnPort maps on fibre channel ports.
 */
public class StorageVolume {

    private static StorageVolumeDAO dao = new StorageVolumeDAO();

    private int id;
    private int storageVolumeStateId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStorageVolumeStateId() {
        return storageVolumeStateId;
    }

    public void setStorageVolumeStateId(int storageVolumeStateId) {
        this.storageVolumeStateId = storageVolumeStateId;
    }

    /**
     * @return the StorageVolume with this id, or null if there is none
     */
    public static StorageVolume findById(Connection context, boolean forUpdate, int id) {
        try {
            return dao.findByPrimaryKey(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Package-private; SystemStorageCapabilities.getStorageVolumes calls it.
     */
    static Collection findBySystemStorageCapabilities(Connection context, int capId) {
        try {
            return dao.findByStorageCapabilitiesId(context, capId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * @return the DataPaths of the storage volume through this FA port
     */
    public static Collection getDataPathByFaPort(Connection context, boolean forUpdate, int svId, Integer portId) {
        // Delegates to DataPath, which returns the paths in id order, or an empty collection.
        return DataPath.findByStorageVolumeAndFaPort(context, svId, portId);
    }

    /**
     * @return the DataPaths of the storage volume through this HBA port
     */
    public static Collection getDataPathByHbaPort(Connection context, boolean forUpdate, int svId, Integer portId) {
        return DataPath.findByStorageVolumeAndHbaPort(context, svId, portId);
    }

    /**
     * Stores the state ASSIGNED while the volume is mapped on a port, else AVAILABLE.
     */
    public void updateState(Connection context) {
        // The state follows only whether any mapping remains: none gives AVAILABLE, one or more
        // gives ASSIGNED. Call this after adding or removing a StorageVolumeOnPort so the stored
        // state matches.
        if (StorageVolumeOnPort.findByStorageVolume(context, true, getId()).isEmpty()) {
            setStorageVolumeStateId(StorageVolumeState.AVAILABLE.getId());
        } else {
            setStorageVolumeStateId(StorageVolumeState.ASSIGNED.getId());
        }
        // The row is written even when the state did not change.
        try {
            dao.update(context, this);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
