/*
 * Deletes a data_path_settings row by id and reads the rows of one physical volume settings in id
 * order, mapping each to a DataPathSettings that carries only its id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.DataPathSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and deletes data_path_settings rows.
 */
public class DataPathSettingsDAO extends AbstractDAO {

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM data_path_settings WHERE id = ?", id);
    }

    public Collection findByPhysicalVolumeSettingsId(Connection conn, int pvsId) throws SQLException {
        return findMany(conn, "SELECT * FROM data_path_settings WHERE physical_volume_settings_id = ? ORDER BY id",
                pvsId);
    }

    /**
     * Reads only id; the row's other columns are ignored.
     */
    protected Object newObject(ResultSet rs) throws SQLException {
        DataPathSettings dps = new DataPathSettings();
        dps.setId(rs.getInt("id"));
        return dps;
    }
}
