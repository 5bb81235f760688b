/*
 * Reads and writes logical_volume_settings rows through AbstractDAO helpers on a caller-supplied
 * Connection. The values helper feeds both INSERT and UPDATE, whose nine placeholders share one
 * column order starting with region, and update binds the id tenth for its WHERE clause. Finders
 * add WHERE and ORDER BY to SELECT. newObject maps each row back, keeping the nullable ids and
 * stripe size as boxed values.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.LogicalVolumeSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes logical_volume_settings rows.
 */
public class LogicalVolumeSettingsDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM logical_volume_settings";

    private static final String INSERT = "INSERT INTO logical_volume_settings (region, range_value, "
            + "stripe_size, name, logical_volume_type, volume_container_settings, "
            + "logical_volume_cap_settings, options, policy_settings_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String UPDATE = "UPDATE logical_volume_settings SET region = ?, range_value = ?, "
            + "stripe_size = ?, name = ?, logical_volume_type = ?, volume_container_settings = ?, "
            + "logical_volume_cap_settings = ?, options = ?, policy_settings_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, LogicalVolumeSettings lvs) throws SQLException {
        return insert(conn, INSERT, values(lvs));
    }

    public void update(Connection conn, LogicalVolumeSettings lvs) throws SQLException {
        // lvs.getId() fills the tenth placeholder, WHERE id = ?, after the nine SET values.
        update(conn, UPDATE, values(lvs), lvs.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM logical_volume_settings WHERE id = ?", id);
    }

    public LogicalVolumeSettings findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (LogicalVolumeSettings) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public Collection findByName(Connection conn, String name) throws SQLException {
        return findMany(conn, SELECT + " WHERE name = ? ORDER BY id", name);
    }

    public Collection findByLogicalVolumeType(Connection conn, int lvType) throws SQLException {
        // lvType is an int, so this filter cannot ask for rows whose type is NULL.
        return findMany(conn, SELECT + " WHERE logical_volume_type = ? ORDER BY id", lvType);
    }

    public Collection findByVolumeContainerSettings(Connection conn, Integer vcsId) throws SQLException {
        // vcsId is an Integer. Under SQL rules a comparison with NULL is never true, so a null
        // vcsId bound as NULL matches no rows, even ones whose volume_container_settings is NULL.
        return findMany(conn, SELECT + " WHERE volume_container_settings = ? ORDER BY id", vcsId);
    }

    public LogicalVolumeSettings findByNameAndVolumeContainerSettings(Connection conn, String name, Integer vcsId)
            throws SQLException {
        // name binds first and vcsId second, matching the placeholder order.
        return (LogicalVolumeSettings) findOne(conn,
                SELECT + " WHERE name = ? AND volume_container_settings = ?", name, vcsId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        LogicalVolumeSettings lvs = new LogicalVolumeSettings();
        lvs.setId(rs.getInt("id"));
        lvs.setRegion(rs.getString("region"));
        lvs.setRange(rs.getString("range_value"));
        // getObject with Long.class keeps a NULL stripe_size as null instead of 0.
        lvs.setStripeSize(rs.getObject("stripe_size", Long.class));
        lvs.setName(rs.getString("name"));
        lvs.setLogicalVolumeType(rs.getInt("logical_volume_type"));
        lvs.setVolumeContainerSettings(rs.getObject("volume_container_settings", Integer.class));
        lvs.setLogicalVolumeCapSettings(rs.getInt("logical_volume_cap_settings"));
        lvs.setOptions(rs.getString("options"));
        lvs.setPolicySettingsId(rs.getObject("policy_settings_id", Integer.class));
        return lvs;
    }

    private static Object[] values(LogicalVolumeSettings lvs) {
        // The order must stay region, range, stripe size, name, type, volume container settings,
        // cap settings, options, policy settings id to match INSERT and UPDATE. This differs from
        // the audit column order, where name comes second.
        return new Object[] {lvs.getRegion(), lvs.getRange(), lvs.getStripeSize(), lvs.getName(),
                lvs.getLogicalVolumeType(), lvs.getVolumeContainerSettings(),
                lvs.getLogicalVolumeCapSettings(), lvs.getOptions(), lvs.getPolicySettingsId()};
    }
}
