/*
 * Finds the storage_multipath_settings row linked to a physical volume settings id, and deletes
 * rows by id, through AbstractDAO helpers.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.StorageMultipathSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and deletes storage_multipath_settings rows.
 */
public class StorageMultipathSettingsDAO extends AbstractDAO {

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM storage_multipath_settings WHERE id = ?", id);
    }

    public StorageMultipathSettings findByPhysicalVolumeSettingsId(Connection conn, int pvsId) throws SQLException {
        return (StorageMultipathSettings) findOne(conn,
                "SELECT * FROM storage_multipath_settings WHERE physical_volume_settings_id = ?", pvsId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        StorageMultipathSettings mps = new StorageMultipathSettings();
        // Only id is copied, which is enough to pass the result to delete. No other column of the
        // row reaches the object.
        mps.setId(rs.getInt("id"));
        return mps;
    }
}
