package com.ibm.tivoli.tpm.storage.model;

import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Gives each test a new in-memory database with the schema loaded, and runs the test's own SQL
 * for the rows that no model call creates.
 */
abstract class DatabaseTestCase {

    protected Connection conn;

    @BeforeEach
    void openDatabase() throws SQLException {
        // An unnamed H2 in-memory database belongs to this one connection, so no test sees
        // another's rows, and closing it drops everything.
        conn = DriverManager.getConnection("jdbc:h2:mem:");
        sql("RUNSCRIPT FROM 'classpath:/storage-schema.sql'");
    }

    @AfterEach
    void closeDatabase() throws SQLException {
        conn.close();
    }

    /**
     * Runs a statement; for an insert, returns the generated id.
     */
    protected int sql(String sql) throws SQLException {
        try (Statement st = conn.createStatement()) {
            // Asks for keys on every statement; one that generates none gives 0.
            st.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);
            ResultSet rs = st.getGeneratedKeys();
            return rs.next() ? rs.getInt(1) : 0;
        }
    }

    /**
     * @return the value in the first column of the first row, or null if there is none
     */
    protected Object query(String sql) throws SQLException {
        try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    protected long count(String table) throws SQLException {
        // COUNT(*) comes back as a driver-chosen number type, so it is read through Number.
        return ((Number) query("SELECT COUNT(*) FROM " + table)).longValue();
    }

    /**
     * @return the values of the object's getters by property name, to compare what was stored
     *         with what is read back
     */
    protected static Map properties(Object bean) throws Exception {
        // Sorted by name, so a failed comparison prints the properties in a fixed order.
        Map result = new TreeMap();
        // Introspection includes getClass as "class", so the comparison also checks that both
        // objects have the same class.
        PropertyDescriptor[] props = Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors();
        for (int i = 0; i < props.length; i++) {
            result.put(props[i].getName(), props[i].getReadMethod().invoke(bean));
        }
        return result;
    }

    /**
     * @return the ids of the objects, in their order
     */
    protected static List ids(Collection objects) throws Exception {
        List result = new ArrayList();
        for (Iterator iter = objects.iterator(); iter.hasNext();) {
            Object o = iter.next();
            // Audit records are keyed by audit id, other objects by getId.
            result.add(o.getClass().getMethod(o instanceof AuditBase ? "getAuditId" : "getId").invoke(o));
        }
        return result;
    }
}
