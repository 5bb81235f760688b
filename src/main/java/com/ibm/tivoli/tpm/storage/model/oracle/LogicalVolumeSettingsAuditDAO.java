/*
 * Maps LogicalVolumeSettings audit objects to and from logical_volume_settings_audit rows through
 * AuditDAO. The constructor passes the table and ten columns, and insert supplies values in that
 * order. newObject reads the same columns before passing the object to readAudit.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.LogicalVolumeSettingsAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes logical_volume_settings_audit rows.
 */
public class LogicalVolumeSettingsAuditDAO extends AuditDAO {

    public LogicalVolumeSettingsAuditDAO() {
        super("logical_volume_settings_audit",
                "id, name, region, range_value, stripe_size, logical_volume_type, "
                + "volume_container_settings, logical_volume_cap_settings, options, "
                + "policy_settings_id");
    }

    public int insert(Connection conn, LogicalVolumeSettingsAudit audit) throws SQLException {
        // Here name comes second, right after id, following this column list rather than the
        // logical_volume_settings INSERT, which puts region first.
        return insert(conn, audit, new Object[] {audit.getId(), audit.getName(), audit.getRegion(),
                audit.getRange(), audit.getStripeSize(), audit.getLogicalVolumeType(),
                audit.getVolumeContainerSettings(), audit.getLogicalVolumeCapSettings(), audit.getOptions(),
                audit.getPolicySettingsId()});
    }

    public LogicalVolumeSettingsAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (LogicalVolumeSettingsAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        LogicalVolumeSettingsAudit audit = new LogicalVolumeSettingsAudit();
        audit.setId(rs.getInt("id"));
        audit.setName(rs.getString("name"));
        audit.setRegion(rs.getString("region"));
        // The range property is stored in a column named range_value.
        audit.setRange(rs.getString("range_value"));
        // stripe_size, volume_container_settings and policy_settings_id are read with getObject,
        // so a NULL stays null. logical_volume_type and logical_volume_cap_settings use getInt and
        // read NULL as 0.
        audit.setStripeSize(rs.getObject("stripe_size", Long.class));
        audit.setLogicalVolumeType(rs.getInt("logical_volume_type"));
        audit.setVolumeContainerSettings(rs.getObject("volume_container_settings", Integer.class));
        audit.setLogicalVolumeCapSettings(rs.getInt("logical_volume_cap_settings"));
        audit.setOptions(rs.getString("options"));
        audit.setPolicySettingsId(rs.getObject("policy_settings_id", Integer.class));
        return readAudit(rs, audit);
    }
}
