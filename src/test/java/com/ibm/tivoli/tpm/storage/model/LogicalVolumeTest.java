/*
 * Exercises logical volumes: creation, the finders by name, server, type, container and
 * capabilities, renaming, and cascading deletion. Deleting a volume removes its file systems and
 * their mounts but only its own disk partitions. A shared capabilities row goes only when no
 * logical volume or storage volume refers to it any more. A name may repeat across containers but
 * not within one, where creation throws a DataCenterException carrying the duplicate-name key and
 * the name.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.thinkdynamics.kanaha.datacentermodel.DataCenterException;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LogicalVolumeTest extends DatabaseTestCase {

    @Test
    void logicalVolumesAreCreatedFoundUpdatedAndDeletedWithWhatHangsOnThem() throws Exception {
        // The id returned for the inserted capabilities row is shared by both volumes, so the
        // order of their deletion decides when it disappears.
        int caps = sql("INSERT INTO system_storage_capabilities VALUES (DEFAULT)");
        // As the finders below confirm, the last three arguments are type, container and server: a
        // is type 1 on server 100, b is type 2 on server 200, and both are in container 10.
        LogicalVolume a = LogicalVolume.createLogicalVolume(conn, "lv1", caps, 1, 10, 100);
        LogicalVolume b = LogicalVolume.createLogicalVolume(conn, "lv2", caps, 2, 10, 200);

        assertEquals(properties(a), properties(LogicalVolume.findById(conn, a.getId())));
        assertEquals(Arrays.asList(a, b), new ArrayList(LogicalVolume.findAll(conn)));
        assertEquals(Arrays.asList(b), new ArrayList(LogicalVolume.findByName(conn, "lv2")));
        assertEquals(Arrays.asList(b), new ArrayList(LogicalVolume.findByServer(conn, 200)));
        assertEquals(Arrays.asList(a), new ArrayList(LogicalVolume.findByLogicalVolumeType(conn, 1)));
        assertEquals(Arrays.asList(a, b), new ArrayList(LogicalVolume.findByVolumeContainer(conn, 10)));
        assertEquals(Arrays.asList(b), new ArrayList(LogicalVolume.findByVolumeContainerAndServer(conn, 10, 200)));
        assertEquals(Arrays.asList(a, b), new ArrayList(LogicalVolume.findBySystemStorageCapabilities(conn, caps)));
        assertEquals(b, LogicalVolume.findByNameAndVolumeContainer(conn, "lv2", 10));
        // The name matches only within the given container, so container 11 yields null.
        assertNull(LogicalVolume.findByNameAndVolumeContainer(conn, "lv2", 11));

        a.setName("renamed");
        a.update(conn);
        assertEquals("renamed", LogicalVolume.findById(conn, a.getId()).getName());

        sql("INSERT INTO disk_partition (logical_volume_id, physical_volume_id) VALUES (" + a.getId() + ", 5)");
        sql("INSERT INTO disk_partition (logical_volume_id, physical_volume_id) VALUES (" + b.getId() + ", 5)");
        // The file system hangs on a alone, and the mount created on it must go with it when a is
        // deleted.
        int fs = sql("INSERT INTO file_system (logical_volume_id) VALUES (" + a.getId() + ")");
        FileSystemMount.createFileSystemMount(conn, "/mnt/a", "/ref/a", 100, fs);
        assertEquals(1, LogicalVolume.getDiskPartitionsByPhysicalVolume(conn, a.getId(), 5).size());
        // Physical volume 6 has no partition of a, so the result is empty rather than null.
        assertEquals(0, LogicalVolume.getDiskPartitionsByPhysicalVolume(conn, a.getId(), 6).size());

        a.delete(conn);
        // Repeating the delete must be harmless.
        a.delete(conn);
        assertNull(LogicalVolume.findById(conn, a.getId()));
        // Only b's partition on physical volume 5 remains.
        assertEquals(1, count("disk_partition"));
        assertEquals(0, count("file_system"));
        assertEquals(0, count("file_system_mount"));
        assertEquals(1, count("system_storage_capabilities"), "lv2 still has the capabilities");

        // The static delete by id removes the last volume and with it the now unreferenced
        // capabilities.
        LogicalVolume.delete(conn, b.getId());
        assertEquals(0, count("logical_volume"));
        assertEquals(0, count("system_storage_capabilities"), "no volume has the capabilities any more");
    }

    @Test
    void aDuplicateNameIsRefusedWithinOneContainerOnly() throws Exception {
        LogicalVolume.createLogicalVolume(conn, "lv", 1, 1, 10, 100);
        DataCenterException e = assertThrows(DataCenterException.class,
                () -> LogicalVolume.createLogicalVolume(conn, "lv", 1, 1, 10, 100));
        assertTrue(e.getMessage().contains("COPCOM303EduplicateName") && e.getMessage().contains("lv"));
        // Container 11 accepts the same name, so the rule is per container.
        LogicalVolume.createLogicalVolume(conn, "lv", 1, 1, 11, 100);
        assertEquals(2, count("logical_volume"));
    }

    @Test
    void capabilitiesThatAStorageVolumeHasAreKept() throws Exception {
        int caps = sql("INSERT INTO system_storage_capabilities VALUES (DEFAULT)");
        // A storage volume refers to the capabilities, which keeps them alive when the logical
        // volume is deleted.
        sql("INSERT INTO storage_volume (storage_capabilities_id, storage_volume_state_id) VALUES (" + caps + ", 1)");
        LogicalVolume.createLogicalVolume(conn, "lv", caps, 1, 10, 100).delete(conn);
        assertEquals(0, count("logical_volume"));
        assertEquals(1, count("system_storage_capabilities"));
    }
}
