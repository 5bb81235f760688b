package com.ibm.tivoli.tpm.storage.model.oracle;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

/**
 * JDBC plumbing of the DAOs: prepares a statement, binds its values in order, runs it, maps the
 * rows it reads through newObject and closes what it opened. The connection is the caller's and
 * is never committed or closed here.
 */
public abstract class AbstractDAO {

    /**
     * Maps the current row of a result set to a model object. DAOs that read rows override it.
     */
    protected Object newObject(ResultSet rs) throws SQLException {
        // This is the default for DAOs that only write. A finder on such a DAO fails with this
        // unchecked exception instead of returning rows.
        throw new UnsupportedOperationException(getClass().getName() + " reads no rows");
    }

    /**
     * Runs an insert.
     *
     * @return the key generated for the new row
     */
    protected int insert(Connection conn, String sql, Object[] values) throws SQLException {
        // Only the first column of the first generated-key row is returned, as an int.
        try (PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            bind(ps, values);
            ps.executeUpdate();
            try (ResultSet rs = ps.getGeneratedKeys()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    /**
     * Runs an update whose last parameter is the id of the row.
     */
    protected void update(Connection conn, String sql, Object[] values, int id) throws SQLException {
        // Example: values {a, b} with id 7 bind as {a, b, 7}, so the SQL must have "id = ?" as its
        // last placeholder.
        Object[] params = new Object[values.length + 1];
        System.arraycopy(values, 0, params, 0, values.length);
        params[values.length] = Integer.valueOf(id);
        execute(conn, sql, params);
    }

    /**
     * Runs an update or delete.
     */
    protected void execute(Connection conn, String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, params);
            ps.executeUpdate();
        }
    }

    /**
     * @return the objects of the rows the query reads, empty if there are none
     */
    protected Collection findMany(Connection conn, String sql, Object... params) throws SQLException {
        // Rows keep the query's order; every finder here ends in ORDER BY id or audit_id to make
        // that order fixed.
        Collection result = new ArrayList();
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            bind(ps, params);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    result.add(newObject(rs));
                }
            }
        }
        return result;
    }

    /**
     * @return the object of the first row the query reads, or null if there is none
     */
    protected Object findOne(Connection conn, String sql, Object... params) throws SQLException {
        Iterator iter = findMany(conn, sql, params).iterator();
        // Every row is still read and mapped; the rows after the first are dropped.
        return iter.hasNext() ? iter.next() : null;
    }

    private static void bind(PreparedStatement ps, Object[] params) throws SQLException {
        for (int i = 0; i < params.length; i++) {
            Object value = params[i];
            // Any java.util.Date, including java.sql.Date and Timestamp, is bound as a Timestamp
            // of its milliseconds, so the time of day reaches the statement.
            if (value instanceof Date) {
                value = new Timestamp(((Date) value).getTime());
            }
            // JDBC parameter indexes start at 1. A null value goes to setObject as is.
            ps.setObject(i + 1, value);
        }
    }
}
