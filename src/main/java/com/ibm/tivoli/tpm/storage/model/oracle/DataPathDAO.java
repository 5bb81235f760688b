/*
 * Maps data_path rows to DataPath objects for two finders, which select by storage volume plus
 * either an FA port or an HBA port and return rows in id order. It also writes back the two LUN
 * columns of a path by its id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.DataPath;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads data_path rows and writes their LUNs.
 */
public class DataPathDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM data_path";

    public void update(Connection conn, DataPath dp) throws SQLException {
        // Binds fa_lun, host_lun and then id, in placeholder order; no other column is written.
        execute(conn, "UPDATE data_path SET fa_lun = ?, host_lun = ? WHERE id = ?", dp.getFaLun(), dp.getHostLun(),
                dp.getId());
    }

    public Collection findByStorageVolumeIdAndFaPortId(Connection conn, int svId, Integer portId)
            throws SQLException {
        return findMany(conn, SELECT + " WHERE storage_volume_id = ? AND fa_port_id = ? ORDER BY id", svId, portId);
    }

    public Collection findByStorageVolumeIdAndHbaPortId(Connection conn, int svId, Integer portId)
            throws SQLException {
        return findMany(conn, SELECT + " WHERE storage_volume_id = ? AND hba_port_id = ? ORDER BY id", svId, portId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        DataPath dp = new DataPath();
        dp.setId(rs.getInt("id"));
        // getObject with Integer.class keeps a NULL LUN as null, meaning the volume is unmapped on
        // that side; getInt would turn it into 0.
        dp.setFaLun(rs.getObject("fa_lun", Integer.class));
        dp.setHostLun(rs.getObject("host_lun", Integer.class));
        return dp;
    }
}
