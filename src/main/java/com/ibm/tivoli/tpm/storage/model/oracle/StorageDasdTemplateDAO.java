/*
 * Deletes a storage_dasd_template row by id through AbstractDAO's execute helper on a
 * caller-supplied Connection.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Deletes storage_dasd_template rows.
 */
public class StorageDasdTemplateDAO extends AbstractDAO {

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM storage_dasd_template WHERE id = ?", id);
    }
}
