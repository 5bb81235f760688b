/*
 * Reads and writes file_system_mount rows through AbstractDAO helpers, with each caller supplying
 * its own Connection. insert and update share one values array whose order matches the
 * placeholders of both statements, and update appends the id for its WHERE clause. Finders build
 * their queries from SELECT and turn each row into an object through newObject. The finders that
 * return collections sort by id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemMount;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes file_system_mount rows.
 */
public class FileSystemMountDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM file_system_mount";

    private static final String INSERT = "INSERT INTO file_system_mount (mount_point, ref_point, server_id, "
            + "file_system_id) VALUES (?, ?, ?, ?)";

    /**
     * The four SET placeholders take values(fsm) in order, and the fifth, the WHERE id, is bound
     * from fsm.getId(), which is passed separately.
     */
    private static final String UPDATE = "UPDATE file_system_mount SET mount_point = ?, ref_point = ?, "
            + "server_id = ?, file_system_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, FileSystemMount fsm) throws SQLException {
        return insert(conn, INSERT, values(fsm));
    }

    public void update(Connection conn, FileSystemMount fsm) throws SQLException {
        update(conn, UPDATE, values(fsm), fsm.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM file_system_mount WHERE id = ?", id);
    }

    public FileSystemMount findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (FileSystemMount) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        // ORDER BY id gives callers a repeatable order across calls.
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public Collection findByFileSystemId(Connection conn, int fsId) throws SQLException {
        return findMany(conn, SELECT + " WHERE file_system_id = ? ORDER BY id", fsId);
    }

    public FileSystemMount findByMountPoint(Connection conn, String mountPoint) throws SQLException {
        return (FileSystemMount) findOne(conn, SELECT + " WHERE mount_point = ?", mountPoint);
    }

    public FileSystemMount findByRefPoint(Connection conn, String refPoint) throws SQLException {
        return (FileSystemMount) findOne(conn, SELECT + " WHERE ref_point = ?", refPoint);
    }

    public Collection findByServerId(Connection conn, int serverId) throws SQLException {
        return findMany(conn, SELECT + " WHERE server_id = ? ORDER BY id", serverId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemMount fsm = new FileSystemMount();
        fsm.setId(rs.getInt("id"));
        fsm.setMountPoint(rs.getString("mount_point"));
        fsm.setRefPoint(rs.getString("ref_point"));
        // getInt yields 0 for a SQL NULL, so a missing server_id or file_system_id reads back as
        // 0, not null.
        fsm.setServerId(rs.getInt("server_id"));
        fsm.setFileSystemId(rs.getInt("file_system_id"));
        return fsm;
    }

    /**
     * This order must match both the INSERT and UPDATE column lists: mount_point, ref_point,
     * server_id, file_system_id. The ints are boxed to Integer.
     */
    private static Object[] values(FileSystemMount fsm) {
        return new Object[] {fsm.getMountPoint(), fsm.getRefPoint(), fsm.getServerId(), fsm.getFileSystemId()};
    }
}
