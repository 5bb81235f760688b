/*
 * Looks up one raid_redundancy row by id and maps it to a RaidRedundancy object.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.RaidRedundancy;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads raid_redundancy rows.
 */
public class RaidRedundancyDAO extends AbstractDAO {

    public RaidRedundancy findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (RaidRedundancy) findOne(conn, "SELECT * FROM raid_redundancy WHERE id = ?", id);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        RaidRedundancy rr = new RaidRedundancy();
        // Only the two redundancy columns are copied, and each reads NULL as 0. The row's id is
        // not set on the object.
        rr.setDataRedundancy(rs.getInt("data_redundancy"));
        rr.setPackageRedundancy(rs.getInt("package_redundancy"));
        return rr;
    }
}
