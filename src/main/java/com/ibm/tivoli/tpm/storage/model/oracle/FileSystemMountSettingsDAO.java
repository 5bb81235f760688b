/*
 * Reads and writes file_system_mount_settings rows through AbstractDAO helpers on a
 * caller-supplied Connection. The shared values helper feeds both INSERT and UPDATE, whose
 * placeholders list the same four columns in the same order. update adds the id last for its WHERE
 * clause. Finders append WHERE and ORDER BY clauses to SELECT and turn each row into an object
 * through newObject.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemMountSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes file_system_mount_settings rows.
 */
public class FileSystemMountSettingsDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM file_system_mount_settings";

    private static final String INSERT = "INSERT INTO file_system_mount_settings (mount_point, "
            + "mount_system_id, ref_server_id, file_system_settings_id) VALUES (?, ?, ?, ?)";

    private static final String UPDATE = "UPDATE file_system_mount_settings SET mount_point = ?, "
            + "mount_system_id = ?, ref_server_id = ?, file_system_settings_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, FileSystemMountSettings fsms) throws SQLException {
        return insert(conn, INSERT, values(fsms));
    }

    public void update(Connection conn, FileSystemMountSettings fsms) throws SQLException {
        // The id comes after the four column values because WHERE id = ? is the fifth placeholder.
        update(conn, UPDATE, values(fsms), fsms.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM file_system_mount_settings WHERE id = ?", id);
    }

    public FileSystemMountSettings findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (FileSystemMountSettings) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public Collection findByFileSystemSettingsId(Connection conn, int fssId) throws SQLException {
        return findMany(conn, SELECT + " WHERE file_system_settings_id = ? ORDER BY id", fssId);
    }

    public Collection findByMountSystemId(Connection conn, int systemId) throws SQLException {
        return findMany(conn, SELECT + " WHERE mount_system_id = ? ORDER BY id", systemId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemMountSettings fsms = new FileSystemMountSettings();
        fsms.setId(rs.getInt("id"));
        fsms.setMountPoint(rs.getString("mount_point"));
        fsms.setMountSystemId(rs.getInt("mount_system_id"));
        // ref_server_id is read as a nullable Integer, so a NULL column stays null, while the
        // other ids use getInt and read NULL as 0.
        fsms.setRefServerId(rs.getObject("ref_server_id", Integer.class));
        fsms.setFileSystemSettingsId(rs.getInt("file_system_settings_id"));
        return fsms;
    }

    private static Object[] values(FileSystemMountSettings fsms) {
        // The order must stay mount_point, mount_system_id, ref_server_id, file_system_settings_id
        // to line up with INSERT and UPDATE.
        return new Object[] {fsms.getMountPoint(), fsms.getMountSystemId(), fsms.getRefServerId(),
                fsms.getFileSystemSettingsId()};
    }
}
