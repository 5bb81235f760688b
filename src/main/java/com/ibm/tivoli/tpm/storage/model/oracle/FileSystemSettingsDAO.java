/*
 * Reads and writes file_system_settings rows through AbstractDAO helpers on a caller-supplied
 * Connection. One values array serves both INSERT and UPDATE, whose eight placeholders list the
 * same columns in the same order, and update binds the id ninth for its WHERE clause. Finders
 * build on SELECT and map rows through newObject, and findAll orders by id.
 */
package com.ibm.tivoli.tpm.storage.model.oracle;

import com.ibm.tivoli.tpm.storage.model.FileSystemSettings;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;

/**
 * Reads and writes file_system_settings rows.
 */
public class FileSystemSettingsDAO extends AbstractDAO {

    private static final String SELECT = "SELECT * FROM file_system_settings";

    private static final String INSERT = "INSERT INTO file_system_settings (label, file_system_size, "
            + "read_only, file_system_type_id, logical_volume_settings_id, options, ref_point, "
            + "policy_settings_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String UPDATE = "UPDATE file_system_settings SET label = ?, file_system_size = ?, "
            + "read_only = ?, file_system_type_id = ?, logical_volume_settings_id = ?, options = ?, "
            + "ref_point = ?, policy_settings_id = ? WHERE id = ?";

    /**
     * @return the generated id
     */
    public int insert(Connection conn, FileSystemSettings fss) throws SQLException {
        return insert(conn, INSERT, values(fss));
    }

    public void update(Connection conn, FileSystemSettings fss) throws SQLException {
        update(conn, UPDATE, values(fss), fss.getId());
    }

    public void delete(Connection conn, int id) throws SQLException {
        execute(conn, "DELETE FROM file_system_settings WHERE id = ?", id);
    }

    public FileSystemSettings findByPrimaryKey(Connection conn, int id) throws SQLException {
        return (FileSystemSettings) findOne(conn, SELECT + " WHERE id = ?", id);
    }

    public Collection findAll(Connection conn) throws SQLException {
        return findMany(conn, SELECT + " ORDER BY id");
    }

    public FileSystemSettings findByLogicalVolumeSettingsId(Connection conn, int lvsId) throws SQLException {
        // This finder uses findOne, so it yields one settings object for a logical volume settings
        // id rather than a collection.
        return (FileSystemSettings) findOne(conn, SELECT + " WHERE logical_volume_settings_id = ?", lvsId);
    }

    protected Object newObject(ResultSet rs) throws SQLException {
        FileSystemSettings fss = new FileSystemSettings();
        fss.setId(rs.getInt("id"));
        fss.setLabel(rs.getString("label"));
        // getLong keeps sizes beyond the int range. getBoolean and getInt return false and 0 for
        // SQL NULL, while policy_settings_id is read as a nullable Integer.
        fss.setFileSystemSize(rs.getLong("file_system_size"));
        fss.setReadOnly(rs.getBoolean("read_only"));
        fss.setFileSystemTypeId(rs.getInt("file_system_type_id"));
        fss.setLogicalVolumeSettingsId(rs.getInt("logical_volume_settings_id"));
        fss.setOptions(rs.getString("options"));
        fss.setRefPoint(rs.getString("ref_point"));
        fss.setPolicySettingsId(rs.getObject("policy_settings_id", Integer.class));
        return fss;
    }

    private static Object[] values(FileSystemSettings fss) {
        // The order must match INSERT and UPDATE: label, file_system_size, read_only,
        // file_system_type_id, logical_volume_settings_id, options, ref_point, policy_settings_id.
        // Swapping two same-typed neighbours, such as options and ref_point, would store each in
        // the other's column.
        return new Object[] {fss.getLabel(), fss.getFileSystemSize(), fss.isReadOnly(),
                fss.getFileSystemTypeId(), fss.getLogicalVolumeSettingsId(), fss.getOptions(),
                fss.getRefPoint(), fss.getPolicySettingsId()};
    }
}
