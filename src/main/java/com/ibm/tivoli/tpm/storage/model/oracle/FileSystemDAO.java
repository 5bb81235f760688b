/*
 * Finds the file system of a logical volume as a single object or null, and deletes a file_system
 * row by id, mapping each row to a FileSystem with only its id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and deletes file_system rows.
 */
public class FileSystemDAO extends AbstractDAO {

    /**
     * Deletes only this row; FileSystem.delete removes the mounts before calling it.
     */
    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM file_system WHERE id = ?", id);
    }

    public FileSystem findByLogicalVolumeId(Connection conn, int lvId) throws SQLException {
        return (FileSystem) findOne(conn, "SELECT * FROM file_system WHERE logical_volume_id = ?", lvId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystem fs = new FileSystem();
        fs.setId(rs.getInt("id"));
        return fs;
    }
}
