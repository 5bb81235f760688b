/*
 * Removes one system_storage_capabilities row by id through the inherited execute; this class
 * reads and inserts nothing.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Deletes system_storage_capabilities rows.
 */
public class SystemStorageCapabilitiesDAO extends AbstractDAO {

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM system_storage_capabilities WHERE id = ?", id);
    }
}
