/*
 * Keeps the link from a partition's template settings to the logical volume settings that use it.
 * The finders read settings by logical volume settings, by physical volume settings or by both,
 * doUpdate writes the link back, and delete removes a row by id. All of them go through one DAO
 * shared by every instance, and each SQLException is rethrown as DataCenterSystemException.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.DiskPartitionSettingsDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Template settings of a partition on physical volume settings, used by logical volume settings
 * or by none (null).
 */
public class DiskPartitionSettings extends DomainObject {

    private static DiskPartitionSettingsDAO dao = new DiskPartitionSettingsDAO();

    private int id;
    /**
     * Boxed so that settings used by no logical volume settings can hold null; the DAO reads it
     * with getObject, so a NULL column stays null instead of becoming 0.
     */
    private Integer logicalVolumeSettingsId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getLogicalVolumeSettingsId() {
        return logicalVolumeSettingsId;
    }

    public void setLogicalVolumeSettingsId(Integer logicalVolumeSettingsId) {
        this.logicalVolumeSettingsId = logicalVolumeSettingsId;
    }

    /**
     * Stores only logicalVolumeSettingsId, in the row chosen by id; the row's other columns are
     * not written.
     */
    protected void doUpdate(Connection context) {
        try {
            dao.update(context, this);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByLogicalVolumeSettings(Connection context, Integer lvsId) {
        try {
            return dao.findByLogicalVolumeSettingsId(context, lvsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    public static Collection findByLogicalVolumeSettingsAndPhysicalVolumeSettings(Connection context, Integer lvsId,
            int pvsId) {
        try {
            return dao.findByLogicalVolumeSettingsIdAndPhysicalVolumeSettingsId(context, lvsId, pvsId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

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
