/*
 * Checks physical volume settings: creation with every reference set or every reference null, the
 * finders, and deletion of the rows that belong to a settings row. Deleting pvs removes its disk
 * partition, multipath and data path settings, its DASD template and its capability settings,
 * while the rows of other settings stay. The second test shows that without multipath settings the
 * data path settings survive the delete.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class PhysicalVolumeSettingsTest extends DatabaseTestCase {

    @Test
    void physicalVolumeSettingsAreCreatedFoundAndDeletedWithTheirParts() throws Exception {
        SystemStorageCapSettings caps = SystemStorageCapSettings.createSystemStorageCapSettings(conn, 100, 1, 1);
        int template = sql("INSERT INTO storage_dasd_template VALUES (DEFAULT)");
        PhysicalVolumeSettings pvs = PhysicalVolumeSettings.createPhysicalVolumeSettings(conn, "pv",
                caps.getId(), 7, true, 100, template, 42);
        // Every optional argument is null, to check that nulls read back unchanged.
        PhysicalVolumeSettings other = PhysicalVolumeSettings.createPhysicalVolumeSettings(conn, "other", null, null,
                false, null, null, null);

        assertEquals(properties(pvs), properties(PhysicalVolumeSettings.findById(conn, pvs.getId())));
        assertEquals(properties(other), properties(PhysicalVolumeSettings.findById(conn, other.getId())));
        assertEquals(Arrays.asList(pvs.getId(), other.getId()), ids(PhysicalVolumeSettings.findAll(conn)));
        assertEquals(Arrays.asList(other.getId()), ids(PhysicalVolumeSettings.findByName(conn, "other")));
        assertEquals(Arrays.asList(pvs.getId()), ids(PhysicalVolumeSettings.findByPrimaryPartition(conn, true)));
        // This finder returns a single object, not a collection, matched by capability settings
        // id.
        assertEquals(pvs.getId(), PhysicalVolumeSettings.findBySanStorageSettings(conn, caps.getId()).getId());
        assertEquals(Arrays.asList(pvs.getId()), ids(PhysicalVolumeSettings.findByVolumeContainerSettings(conn, 7)));
        assertEquals(pvs.getId(), PhysicalVolumeSettings.findByVolumeContainerSettingsAndName(conn, 7, "pv").getId());
        // The name "other" exists but has no volume container settings, so container 7 gives no
        // match.
        assertNull(PhysicalVolumeSettings.findByVolumeContainerSettingsAndName(conn, 7, "other"));

        // The shared tail of the inserts that tie a row to pvs.
        String ofPvs = " (physical_volume_settings_id) VALUES (" + pvs.getId() + ")";
        sql("INSERT INTO disk_partition_settings" + ofPvs);
        // A partition of other, which must outlive the delete of pvs.
        sql("INSERT INTO disk_partition_settings (physical_volume_settings_id) VALUES (" + other.getId() + ")");
        sql("INSERT INTO storage_multipath_settings" + ofPvs);
        sql("INSERT INTO data_path_settings" + ofPvs);
        // Two data path settings, both counted by getDataPathSettings.
        sql("INSERT INTO data_path_settings" + ofPvs);
        assertEquals(2, PhysicalVolumeSettings.getDataPathSettings(conn, pvs.getId()).size());

        pvs.delete(conn);
        assertEquals(Arrays.asList(other.getId()), ids(PhysicalVolumeSettings.findAll(conn)));
        assertEquals(1, count("disk_partition_settings"));
        assertEquals(0, count("storage_multipath_settings"));
        assertEquals(0, count("data_path_settings"));
        // The template and capability settings referred to by pvs are deleted with it.
        assertEquals(0, count("storage_dasd_template"));
        assertEquals(0, count("system_storage_cap_settings"));
    }

    @Test
    void withoutMultipathSettingsTheDataPathSettingsStay() throws Exception {
        PhysicalVolumeSettings pvs = PhysicalVolumeSettings.createPhysicalVolumeSettings(conn, "pv", null, null,
                false, null, null, null);
        sql("INSERT INTO data_path_settings (physical_volume_settings_id) VALUES (" + pvs.getId() + ")");
        // No multipath settings exist for pvs, so the lookup gives null.
        assertNull(PhysicalVolumeSettings.getStorageMultipathSettings(conn, true, pvs.getId()));
        PhysicalVolumeSettings.delete(conn, pvs.getId());
        assertEquals(0, count("physical_volume_settings"));
        // The data path settings row remains although its physical volume settings are gone.
        assertEquals(1, count("data_path_settings"));
    }
}
