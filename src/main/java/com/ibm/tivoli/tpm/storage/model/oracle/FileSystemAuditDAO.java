/*
 * Gives AuditDAO the file_system_audit table and its seven file system columns, turns a
 * FileSystemAudit into values for the shared insert, and maps rows back. AuditDAO handles the
 * audit id, time, user, context and operation type.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes file_system_audit rows.
 */
public class FileSystemAuditDAO extends AuditDAO {

    public FileSystemAuditDAO() {
        // This order must match the value array in insert: seven columns plus the four audit
        // columns make eleven placeholders.
        super("file_system_audit",
                "id, label, file_system_size, read_only, file_system_type_id, logical_volume_id, "
                + "physical_volume_id");
    }

    public int insert(Connection conn, FileSystemAudit audit) throws SQLException {
        return insert(conn, audit, new Object[] {audit.getId(), audit.getLabel(), audit.getFileSystemSize(),
                audit.isReadOnly(), audit.getFileSystemTypeId(), audit.getLogicalVolumeId(),
                audit.getPhysicalVolumeId()});
    }

    public FileSystemAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (FileSystemAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemAudit audit = new FileSystemAudit();
        audit.setId(rs.getInt("id"));
        audit.setLabel(rs.getString("label"));
        audit.setFileSystemSize(rs.getLong("file_system_size"));
        audit.setReadOnly(rs.getBoolean("read_only"));
        audit.setFileSystemTypeId(rs.getInt("file_system_type_id"));
        // The volume ids are read with getObject so NULL stays null; getInt, getLong and
        // getBoolean above return 0 or false for NULL.
        audit.setLogicalVolumeId(rs.getObject("logical_volume_id", Integer.class));
        audit.setPhysicalVolumeId(rs.getObject("physical_volume_id", Integer.class));
        return readAudit(rs, audit);
    }
}
