/*
 * Maps FileSystemMount audit objects to and from file_system_mount_audit rows on top of AuditDAO.
 * The constructor gives the base class the table name and the column list. insert supplies values
 * in that same column order. newObject reads those columns back, then passes the object to
 * readAudit and returns its result.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemMountAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes file_system_mount_audit rows.
 */
public class FileSystemMountAuditDAO extends AuditDAO {

    public FileSystemMountAuditDAO() {
        super("file_system_mount_audit",
                "id, mount_point, ref_point, file_system_id, server_id");
    }

    public int insert(Connection conn, FileSystemMountAudit audit) throws SQLException {
        // The values follow the constructor's column list one for one, so adding a column means
        // changing both in step.
        return insert(conn, audit, new Object[] {audit.getId(), audit.getMountPoint(), audit.getRefPoint(),
                audit.getFileSystemId(), audit.getServerId()});
    }

    public FileSystemMountAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (FileSystemMountAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemMountAudit audit = new FileSystemMountAudit();
        audit.setId(rs.getInt("id"));
        audit.setMountPoint(rs.getString("mount_point"));
        audit.setRefPoint(rs.getString("ref_point"));
        audit.setFileSystemId(rs.getInt("file_system_id"));
        audit.setServerId(rs.getInt("server_id"));
        return readAudit(rs, audit);
    }
}
