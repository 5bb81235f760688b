/*
 * Reads and writes audit rows for volume-on-port links. The constructor gives AuditDAO the table
 * name and its column list once. insert supplies the row values in the order of that list, and
 * newObject fills the link fields before readAudit adds the audit columns.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.StorageVolumeOnPortAudit;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads and writes storage_volume_on_port_audit rows.
 */
public class StorageVolumeOnPortAuditDAO extends AuditDAO {

    public StorageVolumeOnPortAuditDAO() {
        super("storage_volume_on_port_audit",
                "id, storage_volume_id, port_id, lun_number, managed");
    }

    /**
     * The array order must match the constructor's column list: id, storage_volume_id, port_id,
     * lun_number, managed.
     */
    public int insert(Connection conn, StorageVolumeOnPortAudit audit) throws SQLException {
        return insert(conn, audit, new Object[] {audit.getId(), audit.getStorageVolumeId(), audit.getPortId(),
                audit.getLunNumber(), audit.isManaged()});
    }

    /**
     * Casts the inherited lookup's result to this audit type.
     */
    public StorageVolumeOnPortAudit findByAuditId(Connection conn, int auditId) throws SQLException {
        return (StorageVolumeOnPortAudit) super.findByAuditId(conn, auditId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        StorageVolumeOnPortAudit audit = new StorageVolumeOnPortAudit();
        audit.setId(rs.getInt("id"));
        audit.setStorageVolumeId(rs.getInt("storage_volume_id"));
        audit.setPortId(rs.getInt("port_id"));
        audit.setLunNumber(rs.getInt("lun_number"));
        audit.setManaged(rs.getBoolean("managed"));
        return readAudit(rs, audit);
    }
}
