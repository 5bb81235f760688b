/*
 * Reads and writes logical_volume rows through AbstractDAO helpers on a caller-supplied
 * Connection. INSERT and UPDATE share the values array, whose order matches both statements'
 * placeholders, and update binds the id last for WHERE. The many finders differ only in the WHERE
 * clause added to SELECT. The ones returning collections sort by id, and each row becomes a
 * LogicalVolume through newObject.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.LogicalVolume;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes logical_volume rows.
 */
public class LogicalVolumeDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM logical_volume";

    private static final String INSERT = "INSERT INTO logical_volume (name, storage_capabilities_id, "
            + "logical_volume_type_id, volume_container_id, server_id) VALUES (?, ?, ?, ?, ?)";

    private static final String UPDATE = "UPDATE logical_volume SET name = ?, storage_capabilities_id = ?, "
            + "logical_volume_type_id = ?, volume_container_id = ?, server_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, LogicalVolume lv) throws SQLException {
        return insert(conn, INSERT, values(lv));
    }

    public void update(Connection conn, LogicalVolume lv) throws SQLException {
        update(conn, UPDATE, values(lv), lv.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM logical_volume WHERE id = ?", id);
    }

    public LogicalVolume findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (LogicalVolume) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        // Sorting by id gives callers a repeatable order.
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public Collection findByName(Connection conn, String name) throws SQLException {
        // This returns all rows with this name as a collection. The single-result lookup,
        // findByNameAndVolumeContainer, pairs the name with a volume container id.
        return findMany(conn, SELECT + " WHERE name = ? ORDER BY id", name);
    }

    public LogicalVolume findByNameAndVolumeContainer(Connection conn, String name, int containerId)
            throws SQLException {
        // Parameters bind in placeholder order, name then containerId, so swapping them would
        // compare name against an int.
        return (LogicalVolume) findOne(conn,
                SELECT + " WHERE name = ? AND volume_container_id = ?", name, containerId);
    }

    public Collection findByServerId(Connection conn, int serverId) throws SQLException {
        return findMany(conn, SELECT + " WHERE server_id = ? ORDER BY id", serverId);
    }

    public Collection findByStorageCapabilitiesId(Connection conn, int capId) throws SQLException {
        return findMany(conn, SELECT + " WHERE storage_capabilities_id = ? ORDER BY id", capId);
    }

    public Collection findByVolumeContainerId(Connection conn, int containerId) throws SQLException {
        return findMany(conn, SELECT + " WHERE volume_container_id = ? ORDER BY id", containerId);
    }

    public Collection findByVolumeContainerIdAndServerId(Connection conn, int containerId, int serverId)
            throws SQLException {
        // containerId binds to volume_container_id and serverId to server_id, in that order, and a
        // row is returned only when both conditions hold.
        return findMany(conn,
                SELECT + " WHERE volume_container_id = ? AND server_id = ? ORDER BY id", containerId, serverId);
    }

    public Collection findByLogicalVolumeTypeId(Connection conn, int typeId) throws SQLException {
        return findMany(conn, SELECT + " WHERE logical_volume_type_id = ? ORDER BY id", typeId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        LogicalVolume lv = new LogicalVolume();
        lv.setId(rs.getInt("id"));
        lv.setName(rs.getString("name"));
        lv.setStorageCapabilitiesId(rs.getInt("storage_capabilities_id"));
        lv.setLogicalVolumeTypeId(rs.getInt("logical_volume_type_id"));
        lv.setVolumeContainerId(rs.getInt("volume_container_id"));
        // Every id here is read with getInt, so a NULL in any id column comes back as 0 rather
        // than null.
        lv.setServerId(rs.getInt("server_id"));
        return lv;
    }

    private static Object[] values(LogicalVolume lv) {
        // The order name, storage_capabilities_id, logical_volume_type_id, volume_container_id,
        // server_id matches INSERT and the SET part of UPDATE.
        return new Object[] {lv.getName(), lv.getStorageCapabilitiesId(), lv.getLogicalVolumeTypeId(),
                lv.getVolumeContainerId(), lv.getServerId()};
    }
}
