/*
 * Maps disk_partition_settings rows to DiskPartitionSettings objects carrying their id and logical
 * volume settings link, selecting by logical volume settings, by physical volume settings or by
 * both, always in id order. It also writes the link column back by id and deletes a row by id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.DiskPartitionSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads, deletes and writes disk_partition_settings rows.
 */
public class DiskPartitionSettingsDAO extends AbstractDAO {

    /**
     * Shared prefix of the finders; each appends its own WHERE clause and ORDER BY id.
     */
    private static final String SELECT = "SELECT * FROM disk_partition_settings";

    public void update(Connection conn, DiskPartitionSettings dps) throws SQLException {
        // Sets only logical_volume_settings_id; values bind as the link, then the id.
        execute(conn, "UPDATE disk_partition_settings SET logical_volume_settings_id = ? WHERE id = ?",
                dps.getLogicalVolumeSettingsId(), dps.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM disk_partition_settings WHERE id = ?", id);
    }

    public Collection findByLogicalVolumeSettingsId(Connection conn, Integer lvsId) throws SQLException {
        return findMany(conn, SELECT + " WHERE logical_volume_settings_id = ? ORDER BY id", lvsId);
    }

    public Collection findByLogicalVolumeSettingsIdAndPhysicalVolumeSettingsId(Connection conn, Integer lvsId,
            int pvsId) throws SQLException {
        return findMany(conn, SELECT + " WHERE logical_volume_settings_id = ? AND physical_volume_settings_id = ?"
                + " ORDER BY id", lvsId, pvsId);
    }

    public Collection findByPhysicalVolumeSettingsId(Connection conn, int pvsId) throws SQLException {
        return findMany(conn, SELECT + " WHERE physical_volume_settings_id = ? ORDER BY id", pvsId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        DiskPartitionSettings dps = new DiskPartitionSettings();
        dps.setId(rs.getInt("id"));
        // getObject keeps a NULL link as null, which stands for settings used by no logical volume
        // settings; getInt would give 0.
        dps.setLogicalVolumeSettingsId(rs.getObject("logical_volume_settings_id", Integer.class));
        return dps;
    }
}
