/*
 * Reads disk_partition rows by logical volume, or by logical and physical volume together, in id
 * order, and deletes a row by id; newObject keeps only each row's id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.DiskPartition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and deletes disk_partition rows.
 */
public class DiskPartitionDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM disk_partition";

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM disk_partition WHERE id = ?", id);
    }

    public Collection findByLogicalVolumeId(Connection conn, Integer lvId) throws SQLException {
        return findMany(conn, SELECT + " WHERE logical_volume_id = ? ORDER BY id", lvId);
    }

    public Collection findByLogicalVolumeIdAndPhysicalVolumeId(Connection conn, Integer lvId, int pvId)
            throws SQLException {
        // The two ids bind in the order of their placeholders: lvId, then pvId.
        return findMany(conn, SELECT + " WHERE logical_volume_id = ? AND physical_volume_id = ? ORDER BY id", lvId,
                pvId);
    }

    /**
     * findMany calls this once per row; the returned object has only its id set.
     */
    protected Object newObject(ResultSet rs) throws SQLException {
        DiskPartition dp = new DiskPartition();
        dp.setId(rs.getInt("id"));
        return dp;
    }
}
