/*
 * Looks up and deletes the data path settings rows of physical volume settings through one DAO
 * shared by all instances, rethrowing each SQLException as DataCenterSystemException, which is
 * unchecked since neither method declares it.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.DataPathSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Template settings of one data path of physical volume settings.
 */
public class DataPathSettings {

    private static DataPathSettingsDAO dao = new DataPathSettingsDAO();

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the settings in id order, each holding only its id; an id with no rows gives an
     * empty collection.
     */
    public static Collection findByPhysicalVolumeSettings(Connection context, int pvsId) {
        try {
            return dao.findByPhysicalVolumeSettingsId(context, pvsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static void delete(Connection context, int id) {
        try {
            dao.delete(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
