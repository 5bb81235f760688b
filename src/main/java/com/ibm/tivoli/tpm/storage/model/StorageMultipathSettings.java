/*
 * Finds the multipath settings of one physical volume settings and deletes them. The finder gives
 * a single object or null rather than a collection, and both calls share one DAO and rethrow
 * SQLException as DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.StorageMultipathSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Multipath settings of physical volume settings.
 */
public class StorageMultipathSettings {

    private static StorageMultipathSettingsDAO dao = new StorageMultipathSettingsDAO();

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the StorageMultipathSettings of these physical volume settings, or null if there are
     *         none
     */
    public static StorageMultipathSettings findByPhysicalVolumeSettings(Connection context, int pvsId) {
        try {
            return dao.findByPhysicalVolumeSettingsId(context, pvsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Deletes by this object's id, so the usual sequence is findByPhysicalVolumeSettings, a null
     * check, then delete.
     */
    public void delete(Connection context) {
        try {
            dao.delete(context, getId());
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
