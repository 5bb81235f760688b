package com.ibm.tivoli.tpm.storage.model.oracle;

import com.thinkdynamics.kanaha.datacentermodel.AuditBase;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;

/**
 * Insert, removal and finders shared by the audit DAOs, which differ only in their table and the
 * columns of the audited object. The time bounds of the finders are inclusive; records come in
 * audit id order.
 */
public abstract class AuditDAO extends AbstractDAO {

    /**
     * The table name is concatenated into every statement, so it must come only from subclass
     * constructors.
     */
    private String table;
    private String insert;

    /**
     * @param table the audit table
     * @param columns the columns of the audited object, in the order insert binds them
     */
    protected AuditDAO(String table, String columns) {
        this.table = table;
        // The audit columns come last, in the same order that insert places the audit values.
        String all = columns + ", audit_time, audit_username, audit_business_context, audit_operation_type_id";
        // One placeholder per column name. Example: FileSystemAuditDAO gives 7 object columns plus
        // 4 audit columns, which is 11 parts after splitting on commas, so the VALUES list is "?"
        // followed by ten ", ?".
        insert = "INSERT INTO " + table + " (" + all + ") VALUES (?" + ", ?".repeat(all.split(",").length - 1) + ")";
    }

    /**
     * Inserts a record: the audited object's values, then the audit values.
     *
     * @return the generated audit id
     */
    protected int insert(Connection conn, AuditBase audit, Object[] values) throws SQLException {
        // The object's values first, then the four audit values. Reordering either side breaks the
        // column match built in the constructor.
        Object[] params = new Object[values.length + 4];
        System.arraycopy(values, 0, params, 0, values.length);
        params[values.length] = audit.getAuditTime();
        params[values.length + 1] = audit.getAuditUsername();
        params[values.length + 2] = audit.getAuditBusinessContext();
        params[values.length + 3] = Integer.valueOf(audit.getAuditOperationTypeId());
        return insert(conn, insert, params);
    }

    /**
     * Sets the audit fields of a record from the current row.
     *
     * @return the record
     */
    protected Object readAudit(ResultSet rs, AuditBase audit) throws SQLException {
        // Subclasses call this last in newObject, after setting the object's own columns.
        audit.setAuditId(rs.getInt("audit_id"));
        audit.setAuditTime(rs.getTimestamp("audit_time"));
        audit.setAuditUsername(rs.getString("audit_username"));
        audit.setAuditBusinessContext(rs.getString("audit_business_context"));
        audit.setAuditOperationTypeId(rs.getInt("audit_operation_type_id"));
        return audit;
    }

    public void delete(Connection conn, int auditId) throws SQLException {
        execute(conn, "DELETE FROM " + table + " WHERE audit_id = ?", auditId);
    }

    /**
     * Deletes the records older than the date.
     */
    public void obsolete(Connection conn, Date date) throws SQLException {
        // The comparison is strict, so a record stamped exactly at the date is kept.
        execute(conn, "DELETE FROM " + table + " WHERE audit_time < ?", date);
    }

    public AuditBase findByAuditId(Connection conn, int auditId) throws SQLException {
        return (AuditBase) findOne(conn, "SELECT * FROM " + table + " WHERE audit_id = ?", auditId);
    }

    public Collection findAll(Connection conn) throws SQLException {
        // "1 = 1" lets find always add a WHERE clause.
        return find(conn, "1 = 1");
    }

    public Collection findByStartTime(Connection conn, Date startTime) throws SQLException {
        return find(conn, "audit_time >= ?", startTime);
    }

    public Collection findByEndTime(Connection conn, Date endTime) throws SQLException {
        return find(conn, "audit_time <= ?", endTime);
    }

    public Collection findByTime(Connection conn, Date startTime, Date endTime) throws SQLException {
        // BETWEEN includes both ends. A start after the end matches nothing.
        return find(conn, "audit_time BETWEEN ? AND ?", startTime, endTime);
    }

    public Collection findByUserName(Connection conn, String userName) throws SQLException {
        return find(conn, "audit_username = ?", userName);
    }

    public Collection findByUserNameAndTime(Connection conn, String userName, Date startTime, Date endTime)
            throws SQLException {
        // The user name is an exact match, with the same inclusive time bounds.
        return find(conn, "audit_username = ? AND audit_time BETWEEN ? AND ?", userName, startTime, endTime);
    }

    private Collection find(Connection conn, String where, Object... params) throws SQLException {
        // Records are ordered by audit_id, not by audit_time.
        return findMany(conn, "SELECT * FROM " + table + " WHERE " + where + " ORDER BY audit_id", params);
    }
}
