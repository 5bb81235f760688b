/*
 * Maps storage_volume rows to StorageVolume objects and writes back only their state. Each finder
 * appends a WHERE clause to SELECT and passes its placeholder values to the inherited findOne or
 * findMany, and newObject turns each row into an object.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.StorageVolume;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads storage_volume rows and writes their state.
 */
public class StorageVolumeDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM storage_volume";

    /**
     * Only the state column is written, so every other column of the row keeps its stored value.
     */
    public void update(Connection conn, StorageVolume sv) throws SQLException {
        execute(conn, "UPDATE storage_volume SET storage_volume_state_id = ? WHERE id = ?",
                sv.getStorageVolumeStateId(), sv.getId());
    }

    public StorageVolume findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (StorageVolume) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findByStorageCapabilitiesId(Connection conn, int capId) throws SQLException {
        return findMany(conn, SELECT + " WHERE storage_capabilities_id = ? ORDER BY id", capId);
    }

    /**
     * Only id and storage_volume_state_id are copied into the object; any other column of the row
     * is ignored.
     */
    protected Object newObject(ResultSet rs) throws SQLException {
        StorageVolume sv = new StorageVolume();
        sv.setId(rs.getInt("id"));
        sv.setStorageVolumeStateId(rs.getInt("storage_volume_state_id"));
        return sv;
    }
}
