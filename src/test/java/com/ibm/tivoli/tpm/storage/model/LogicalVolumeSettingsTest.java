/*
 * Checks logical volume settings together with the capability settings they point to and the rows
 * that refer to them. Rows from the long and short create overloads are compared after a read, and
 * the finders filter by name, type and volume container settings id. updateSettings writes changes
 * only when given the row's own capability settings. Deleting a row removes its file system and
 * mount settings and its capability settings, and clears its reference in disk partition settings.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class LogicalVolumeSettingsTest extends DatabaseTestCase {

    @Test
    void logicalVolumeSettingsAreCreatedFoundUpdatedAndDeleted() throws Exception {
        SystemStorageCapSettings caps = SystemStorageCapSettings.createSystemStorageCapSettings(conn, 100, 1, 1);
        SystemStorageCapSettings otherCaps = SystemStorageCapSettings.createSystemStorageCapSettings(conn, 100, 5, 1);
        LogicalVolumeSettings full = LogicalVolumeSettings.createLogicalVolumeSettings(conn, "east", "0-99",
                64L, "full", 5, 7, caps.getId());
        // The short overload leaves the stripe size unset, which is checked as null below.
        LogicalVolumeSettings bare = LogicalVolumeSettings.createLogicalVolumeSettings(conn, "bare", 1, otherCaps.getId());

        assertEquals(properties(full), properties(LogicalVolumeSettings.findById(conn, full.getId())));
        assertEquals(properties(bare), properties(LogicalVolumeSettings.findById(conn, bare.getId())));
        assertNull(LogicalVolumeSettings.findById(conn, bare.getId()).getStripeSize());
        // Copying into an ArrayList makes the List equality of assertEquals apply whatever
        // collection type the finder returns.
        assertEquals(Arrays.asList(full, bare), new ArrayList(LogicalVolumeSettings.findAll(conn)));
        assertEquals(Arrays.asList(full), new ArrayList(LogicalVolumeSettings.findByName(conn, "full")));
        assertEquals(Arrays.asList(bare), new ArrayList(LogicalVolumeSettings.findByLogicalVolumeType(conn, 1)));
        assertEquals(Arrays.asList(full), new ArrayList(LogicalVolumeSettings.findByVolumeContainerSettings(conn, 7)));
        assertEquals(full, LogicalVolumeSettings.findByVolumeContainerSettingsAndName(conn, 7, "full"));
        assertNull(LogicalVolumeSettings.findByVolumeContainerSettingsAndName(conn, 7, "bare"));

        full.setName("renamed");
        caps.setFunctionTypeId(9);
        // With another row's capability settings the rename is not written, as the read-back name
        // "full" shows.
        full.updateSettings(conn, otherCaps);
        assertEquals("full", LogicalVolumeSettings.findById(conn, full.getId()).getName());
        // Passing the row's own capabilities writes both the new name and the function type id 9
        // set on caps.
        full.updateSettings(conn, caps);
        assertEquals("renamed", LogicalVolumeSettings.findById(conn, full.getId()).getName());
        assertEquals(9, SystemStorageCapSettings.findById(conn, false, caps.getId()).getFunctionTypeId());

        sql("INSERT INTO disk_partition_settings (logical_volume_settings_id, physical_volume_settings_id) VALUES ("
                + full.getId() + ", 3)");
        assertEquals(1, LogicalVolumeSettings.getDiskPartitionSettingsByPhysicalVolumeSettings(conn,
                full.getId(), 3).size());
        FileSystemSettings fss = FileSystemSettings.createFileSystemSettings(conn, "data", 10, false, 1,
                full.getId(), null, null, null);
        FileSystemMountSettings.createFileSystemMountSettings(conn, "/mnt", 20, fss.getId());

        full.delete(conn);
        // A second delete of the same object must not fail.
        full.delete(conn);
        assertEquals(Arrays.asList(bare), new ArrayList(LogicalVolumeSettings.findAll(conn)));
        assertEquals(1, count("disk_partition_settings"));
        // The partition row inserted above survives with its logical volume settings reference
        // cleared.
        assertNull(query("SELECT logical_volume_settings_id FROM disk_partition_settings"));
        assertEquals(0, count("file_system_settings"));
        assertEquals(0, count("file_system_mount_settings"));
        // Only caps, which belonged to the deleted row, is gone; otherCaps still belongs to bare.
        assertEquals(Arrays.asList(otherCaps), new ArrayList(SystemStorageCapSettings.findAll(conn, false)));

        LogicalVolumeSettings.delete(conn, bare.getId());
        assertEquals(0, count("logical_volume_settings"));
        // The static delete by id also removes the capability settings of bare, leaving both
        // tables empty.
        assertEquals(0, count("system_storage_cap_settings"));
    }
}
