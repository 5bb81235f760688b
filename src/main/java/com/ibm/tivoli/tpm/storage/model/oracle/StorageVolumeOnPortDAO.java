/*
 * Stores which storage volume is presented on which port, under which LUN number, with a managed
 * flag. insert and update bind the same array from values, so the column order in INSERT and
 * UPDATE must follow it. update passes the id separately for the trailing WHERE placeholder. Every
 * collection finder appends ORDER BY id to SELECT, so results come back in id order, and newObject
 * maps each row.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.StorageVolumeOnPort;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes storage_volume_on_port rows.
 */
public class StorageVolumeOnPortDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM storage_volume_on_port";

    private static final String INSERT = "INSERT INTO storage_volume_on_port (storage_volume_id, port_id, "
            + "lun_number, managed) VALUES (?, ?, ?, ?)";

    /**
     * The first four placeholders take values(svop) in order; the fifth, the row id, is the extra
     * argument that update passes.
     */
    private static final String UPDATE = "UPDATE storage_volume_on_port SET storage_volume_id = ?, port_id "
            + "= ?, lun_number = ?, managed = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, StorageVolumeOnPort svop) throws SQLException {
        return insert(conn, INSERT, values(svop));
    }

    public void update(Connection conn, StorageVolumeOnPort svop) throws SQLException {
        update(conn, UPDATE, values(svop), svop.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM storage_volume_on_port WHERE id = ?", id);
    }

    public StorageVolumeOnPort findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (StorageVolumeOnPort) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public Collection findByStorageVolumeId(Connection conn, int svId) throws SQLException {
        return findMany(conn, SELECT + " WHERE storage_volume_id = ? ORDER BY id", svId);
    }

    public Collection findByPortId(Connection conn, int portId) throws SQLException {
        return findMany(conn, SELECT + " WHERE port_id = ? ORDER BY id", portId);
    }

    public StorageVolumeOnPort findByStorageVolumeIdAndPortId(Connection conn, int svId, int portId)
            throws SQLException {
        return (StorageVolumeOnPort) findOne(conn,
                SELECT + " WHERE storage_volume_id = ? AND port_id = ?", svId, portId);
    }

    /**
     * Lists every link on one port with one LUN number, whatever volume it belongs to. For
     * example, port 3 and LUN 4 returns all such rows in id order.
     */
    public Collection findByPortAndLunNumber(Connection conn, int portId, int lun) throws SQLException {
        return findMany(conn, SELECT + " WHERE port_id = ? AND lun_number = ? ORDER BY id", portId, lun);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        StorageVolumeOnPort svop = new StorageVolumeOnPort();
        svop.setId(rs.getInt("id"));
        svop.setStorageVolumeId(rs.getInt("storage_volume_id"));
        svop.setPortId(rs.getInt("port_id"));
        svop.setLunNumber(rs.getInt("lun_number"));
        svop.setManaged(rs.getBoolean("managed"));
        return svop;
    }

    /**
     * Builds the values in the order of the INSERT columns and the first four UPDATE placeholders.
     * The id is left out because the insert doesn't bind it and update binds it last.
     */
    private static Object[] values(StorageVolumeOnPort svop) {
        return new Object[] {svop.getStorageVolumeId(), svop.getPortId(), svop.getLunNumber(),
                svop.isManaged()};
    }
}
