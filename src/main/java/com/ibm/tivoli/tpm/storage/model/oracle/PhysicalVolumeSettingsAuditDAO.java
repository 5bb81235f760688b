/*
 * Maps PhysicalVolumeSettings audit objects to and from physical_volume_settings_audit rows
 * through AuditDAO. The constructor passes the table and eight columns, and insert supplies values
 * in that order. newObject reads the same columns before passing the object to readAudit.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.PhysicalVolumeSettingsAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes physical_volume_settings_audit rows.
 */
public class PhysicalVolumeSettingsAuditDAO extends AuditDAO {

    public PhysicalVolumeSettingsAuditDAO() {
        super("physical_volume_settings_audit",
                "id, name, san_storage_settings, volume_container_settings, server_id, "
                + "primary_partition, policy_settings_id, dasd_template_id");
    }

    public int insert(Connection conn, PhysicalVolumeSettingsAudit audit) throws SQLException {
        // server_id sits before primary_partition here, following the audit column list, while the
        // physical_volume_settings INSERT orders them differently.
        return insert(conn, audit, new Object[] {audit.getId(), audit.getName(),
                audit.getSanStorageSettings(), audit.getVolumeContainerSettings(), audit.getServerId(),
                audit.isPrimary(), audit.getPolicySettingsId(), audit.getDasdTemplateId()});
    }

    public PhysicalVolumeSettingsAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (PhysicalVolumeSettingsAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        PhysicalVolumeSettingsAudit audit = new PhysicalVolumeSettingsAudit();
        audit.setId(rs.getInt("id"));
        audit.setName(rs.getString("name"));
        audit.setSanStorageSettings(rs.getObject("san_storage_settings", Integer.class));
        audit.setVolumeContainerSettings(rs.getObject("volume_container_settings", Integer.class));
        // Only id and primary_partition are read as primitives. Every other id column is a
        // nullable Integer, so NULL stays null, while a NULL primary_partition reads as false.
        audit.setServerId(rs.getObject("server_id", Integer.class));
        audit.setPrimary(rs.getBoolean("primary_partition"));
        audit.setPolicySettingsId(rs.getObject("policy_settings_id", Integer.class));
        audit.setDasdTemplateId(rs.getObject("dasd_template_id", Integer.class));
        return readAudit(rs, audit);
    }
}
