/*
 * Maps FileSystemSettings audit objects to and from file_system_settings_audit rows through
 * AuditDAO. The constructor names the table and its nine columns. insert passes values in exactly
 * that order. newObject reads the same columns back, then passes the object to readAudit and
 * returns its result.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemSettingsAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes file_system_settings_audit rows.
 */
public class FileSystemSettingsAuditDAO extends AuditDAO {

    public FileSystemSettingsAuditDAO() {
        super("file_system_settings_audit",
                "id, label, file_system_size, read_only, file_system_type_id, "
                + "logical_volume_settings_id, options, ref_point, policy_settings_id");
    }

    public int insert(Connection conn, FileSystemSettingsAudit audit) throws SQLException {
        // audit.isReadOnly() supplies the read_only value between file_system_size and
        // file_system_type_id, matching its position in the column list.
        return insert(conn, audit, new Object[] {audit.getId(), audit.getLabel(), audit.getFileSystemSize(),
                audit.isReadOnly(), audit.getFileSystemTypeId(), audit.getLogicalVolumeSettingsId(),
                audit.getOptions(), audit.getRefPoint(), audit.getPolicySettingsId()});
    }

    public FileSystemSettingsAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (FileSystemSettingsAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemSettingsAudit audit = new FileSystemSettingsAudit();
        audit.setId(rs.getInt("id"));
        audit.setLabel(rs.getString("label"));
        // file_system_size is read as a long, so sizes above the int range, such as 5000000000,
        // are kept intact.
        audit.setFileSystemSize(rs.getLong("file_system_size"));
        audit.setReadOnly(rs.getBoolean("read_only"));
        audit.setFileSystemTypeId(rs.getInt("file_system_type_id"));
        audit.setLogicalVolumeSettingsId(rs.getInt("logical_volume_settings_id"));
        audit.setOptions(rs.getString("options"));
        audit.setRefPoint(rs.getString("ref_point"));
        // policy_settings_id stays null when the column is NULL, unlike the getInt columns above.
        audit.setPolicySettingsId(rs.getObject("policy_settings_id", Integer.class));
        return readAudit(rs, audit);
    }
}
