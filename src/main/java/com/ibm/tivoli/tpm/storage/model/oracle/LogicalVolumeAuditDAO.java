/*
 * Maps LogicalVolume audit objects to and from logical_volume_audit rows through AuditDAO. The
 * constructor gives the table and six columns, and insert supplies values in that order. newObject
 * reads the same columns, then passes the object to readAudit and returns its result.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.LogicalVolumeAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes logical_volume_audit rows.
 */
public class LogicalVolumeAuditDAO extends AuditDAO {

    public LogicalVolumeAuditDAO() {
        super("logical_volume_audit",
                "id, name, storage_capabilities_id, logical_volume_type_id, volume_container_id, "
                + "server_id");
    }

    public int insert(Connection conn, LogicalVolumeAudit audit) throws SQLException {
        // The value order follows the column list: id, name, storage_capabilities_id,
        // logical_volume_type_id, volume_container_id, server_id.
        return insert(conn, audit, new Object[] {audit.getId(), audit.getName(),
                audit.getStorageCapabilitiesId(), audit.getLogicalVolumeTypeId(),
                audit.getVolumeContainerId(), audit.getServerId()});
    }

    public LogicalVolumeAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (LogicalVolumeAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        LogicalVolumeAudit audit = new LogicalVolumeAudit();
        audit.setId(rs.getInt("id"));
        audit.setName(rs.getString("name"));
        // All four ids are read with getInt, so a NULL in any of them comes back as 0.
        audit.setStorageCapabilitiesId(rs.getInt("storage_capabilities_id"));
        audit.setLogicalVolumeTypeId(rs.getInt("logical_volume_type_id"));
        audit.setVolumeContainerId(rs.getInt("volume_container_id"));
        audit.setServerId(rs.getInt("server_id"));
        return readAudit(rs, audit);
    }
}
