/*
 * Reads and writes physical_volume_settings rows through AbstractDAO helpers on a caller-supplied
 * Connection. The values helper feeds both INSERT and UPDATE, whose seven placeholders share one
 * column order, and update binds the id eighth for WHERE. Finders append WHERE and ORDER BY to
 * SELECT. The ones typed to return one object use findOne, and the rest return collections sorted
 * by id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.PhysicalVolumeSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes physical_volume_settings rows.
 */
public class PhysicalVolumeSettingsDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM physical_volume_settings";

    private static final String INSERT = "INSERT INTO physical_volume_settings (name, san_storage_settings, "
            + "volume_container_settings, primary_partition, policy_settings_id, server_id, "
            + "dasd_template_id) VALUES (?, ?, ?, ?, ?, ?, ?)";

    private static final String UPDATE = "UPDATE physical_volume_settings SET name = ?, "
            + "san_storage_settings = ?, volume_container_settings = ?, primary_partition = ?, "
            + "policy_settings_id = ?, server_id = ?, dasd_template_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, PhysicalVolumeSettings pvs) throws SQLException {
        return insert(conn, INSERT, values(pvs));
    }

    public void update(Connection conn, PhysicalVolumeSettings pvs) throws SQLException {
        // pvs.getId() fills the eighth placeholder after the seven SET values.
        update(conn, UPDATE, values(pvs), pvs.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM physical_volume_settings WHERE id = ?", id);
    }

    public PhysicalVolumeSettings findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (PhysicalVolumeSettings) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public Collection findByName(Connection conn, String name) throws SQLException {
        // This returns every row with this name as a collection, unlike
        // findByVolumeContainerSettingsAndName, which narrows to one.
        return findMany(conn, SELECT + " WHERE name = ? ORDER BY id", name);
    }

    public Collection findByPrimaryPartition(Connection conn, boolean primary) throws SQLException {
        // The boolean is bound against primary_partition, splitting rows into primary and
        // non-primary sets.
        return findMany(conn, SELECT + " WHERE primary_partition = ? ORDER BY id", primary);
    }

    public PhysicalVolumeSettings findBySanStorageSettings(Connection conn, Integer sssId)
            throws SQLException {
        // This finder uses findOne, so it returns one object for a given san_storage_settings id.
        // A null sssId bound as SQL NULL matches no row, since = NULL is never true.
        return (PhysicalVolumeSettings) findOne(conn, SELECT + " WHERE san_storage_settings = ?", sssId);
    }

    public Collection findByVolumeContainerSettings(Connection conn, Integer vcsId) throws SQLException {
        return findMany(conn, SELECT + " WHERE volume_container_settings = ? ORDER BY id", vcsId);
    }

    public PhysicalVolumeSettings findByVolumeContainerSettingsAndName(Connection conn, Integer vcsId, String name)
            throws SQLException {
        // vcsId binds first and name second, in placeholder order.
        return (PhysicalVolumeSettings) findOne(conn,
                SELECT + " WHERE volume_container_settings = ? AND name = ?", vcsId, name);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        PhysicalVolumeSettings pvs = new PhysicalVolumeSettings();
        pvs.setId(rs.getInt("id"));
        pvs.setName(rs.getString("name"));
        pvs.setSanStorageSettings(rs.getObject("san_storage_settings", Integer.class));
        pvs.setVolumeContainerSettings(rs.getObject("volume_container_settings", Integer.class));
        // getBoolean reads a NULL primary_partition as false, while the id columns read with
        // getObject stay null when NULL.
        pvs.setPrimary(rs.getBoolean("primary_partition"));
        pvs.setPolicySettingsId(rs.getObject("policy_settings_id", Integer.class));
        pvs.setServerId(rs.getObject("server_id", Integer.class));
        pvs.setDasdTemplateId(rs.getObject("dasd_template_id", Integer.class));
        return pvs;
    }

    private static Object[] values(PhysicalVolumeSettings pvs) {
        // The order name, san_storage_settings, volume_container_settings, primary_partition,
        // policy_settings_id, server_id, dasd_template_id matches INSERT and UPDATE, not the audit
        // table's column list.
        return new Object[] {pvs.getName(), pvs.getSanStorageSettings(), pvs.getVolumeContainerSettings(),
                pvs.isPrimary(), pvs.getPolicySettingsId(), pvs.getServerId(), pvs.getDasdTemplateId()};
    }
}
