/*
 * Persists capability settings: a minimum consumable size, the maximum, minimum and default levels
 * of data and package redundancy, a RAID redundancy id and a function type id. insert and update
 * bind the same nine values from values, and update adds the id for its WHERE clause. Besides the
 * lookups by id and the full list, one finder collects the settings that a volume container
 * settings row reaches through its logical and physical volume settings.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.SystemStorageCapSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes system_storage_cap_settings rows.
 */
public class SystemStorageCapSettingsDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM system_storage_cap_settings";

    /**
     * Nine columns and nine placeholders, in the same order as the array built by values.
     */
    private static final String INSERT = "INSERT INTO system_storage_cap_settings (consumable_size_min, "
            + "data_redundancy_max, data_redundancy_min, data_redundancy_default, package_redundancy_max, "
            + "package_redundancy_min, package_redundancy_default, raid_redundancy_id, function_type_id) "
            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";

    /**
     * The nine SET placeholders take values(sscs) in order; the tenth, the id, comes from the
     * extra argument of update.
     */
    private static final String UPDATE = "UPDATE system_storage_cap_settings SET consumable_size_min = ?, "
            + "data_redundancy_max = ?, data_redundancy_min = ?, data_redundancy_default = ?, "
            + "package_redundancy_max = ?, package_redundancy_min = ?, package_redundancy_default = ?, "
            + "raid_redundancy_id = ?, function_type_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, SystemStorageCapSettings sscs) throws SQLException {
        return insert(conn, INSERT, values(sscs));
    }

    public void update(Connection conn, SystemStorageCapSettings sscs) throws SQLException {
        update(conn, UPDATE, values(sscs), sscs.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM system_storage_cap_settings WHERE id = ?", id);
    }

    public SystemStorageCapSettings findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (SystemStorageCapSettings) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        return findMany(conn, SELECT + " ORDER BY id");
    }

    /**
     * @return the capability settings that the logical volume settings and the physical volume
     *         settings of this volume container settings refer to
     */
    public Collection findByVolumeContainerSettings(Connection conn, Integer vcsId) throws SQLException {
        // An id is returned if it is named as logical_volume_cap_settings by a
        // logical_volume_settings row of this container settings, or as san_storage_settings by a
        // physical_volume_settings row of it. vcsId is bound twice, once per subquery. Because the
        // outer query scans system_storage_cap_settings once, an id reached both ways is still
        // listed once.
        return findMany(conn, SELECT + " WHERE id IN (SELECT logical_volume_cap_settings FROM logical_volume_settings"
                + " WHERE volume_container_settings = ?) OR id IN (SELECT san_storage_settings"
                + " FROM physical_volume_settings WHERE volume_container_settings = ?) ORDER BY id", vcsId, vcsId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        SystemStorageCapSettings sscs = new SystemStorageCapSettings();
        sscs.setId(rs.getInt("id"));
        // consumable_size_min is read as a long; every other value is read as an int.
        sscs.setConsumableSizeMin(rs.getLong("consumable_size_min"));
        sscs.setDataRedundancyMax(rs.getInt("data_redundancy_max"));
        sscs.setDataRedundancyMin(rs.getInt("data_redundancy_min"));
        sscs.setDataRedundancyDefault(rs.getInt("data_redundancy_default"));
        sscs.setPackageRedundancyMax(rs.getInt("package_redundancy_max"));
        sscs.setPackageRedundancyMin(rs.getInt("package_redundancy_min"));
        sscs.setPackageRedundancyDefault(rs.getInt("package_redundancy_default"));
        sscs.setRaidRedundancyId(rs.getInt("raid_redundancy_id"));
        sscs.setFunctionTypeId(rs.getInt("function_type_id"));
        return sscs;
    }

    /**
     * This order is the order of the INSERT columns and the UPDATE placeholders, so adding a
     * column means changing all three together.
     */
    private static Object[] values(SystemStorageCapSettings sscs) {
        return new Object[] {sscs.getConsumableSizeMin(), sscs.getDataRedundancyMax(),
                sscs.getDataRedundancyMin(), sscs.getDataRedundancyDefault(), sscs.getPackageRedundancyMax(),
                sscs.getPackageRedundancyMin(), sscs.getPackageRedundancyDefault(),
                sscs.getRaidRedundancyId(), sscs.getFunctionTypeId()};
    }
}
