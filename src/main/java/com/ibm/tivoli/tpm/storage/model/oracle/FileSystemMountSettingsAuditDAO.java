/*
 * Maps FileSystemMountSettings audit objects to and from file_system_mount_settings_audit rows
 * through AuditDAO, which receives the table name and column list from the constructor. insert
 * passes values in that column order. newObject reads the same columns, then hands the object to
 * readAudit.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemMountSettingsAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes file_system_mount_settings_audit rows.
 */
public class FileSystemMountSettingsAuditDAO extends AuditDAO {

    public FileSystemMountSettingsAuditDAO() {
        super("file_system_mount_settings_audit",
                "id, mount_point, mount_system_id, ref_server_id, file_system_settings_id");
    }

    public int insert(Connection conn, FileSystemMountSettingsAudit audit) throws SQLException {
        return insert(conn, audit, new Object[] {audit.getId(), audit.getMountPoint(),
                audit.getMountSystemId(), audit.getRefServerId(), audit.getFileSystemSettingsId()});
    }

    public FileSystemMountSettingsAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (FileSystemMountSettingsAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemMountSettingsAudit audit = new FileSystemMountSettingsAudit();
        audit.setId(rs.getInt("id"));
        audit.setMountPoint(rs.getString("mount_point"));
        audit.setMountSystemId(rs.getInt("mount_system_id"));
        // getObject with Integer.class keeps a SQL NULL ref_server_id as null, whereas the getInt
        // calls around it turn NULL into 0.
        audit.setRefServerId(rs.getObject("ref_server_id", Integer.class));
        audit.setFileSystemSettingsId(rs.getInt("file_system_settings_id"));
        return readAudit(rs, audit);
    }
}
