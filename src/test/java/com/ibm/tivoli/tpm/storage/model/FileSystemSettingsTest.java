/*
 * Exercises the storage of file system settings and their mount settings through the test
 * connection. Two settings rows are created, read back by id, by listing and by logical volume
 * settings id, then one is renamed through update. Three mount settings are attached to them, and
 * deleting the first settings row must remove it and its two mounts while the mount of the other
 * row stays.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class FileSystemSettingsTest extends DatabaseTestCase {

    @Test
    void fileSystemSettingsAndTheirMountSettingsAreStoredFoundUpdatedAndDeleted() throws Exception {
        // The third argument exceeds Integer.MAX_VALUE, so the read-back comparison below fails if
        // the value is narrowed to an int on the way.
        FileSystemSettings fss = FileSystemSettings.createFileSystemSettings(conn, "data", 5000000000L, true,
                FileSystemType.JFS2.getId(), 3, "rw", "/ref", null);
        // Sets exactly the optional arguments that the first row leaves null, and the reverse, so
        // both null and set values are compared after reading back.
        FileSystemSettings other = FileSystemSettings.createFileSystemSettings(conn, "logs", 10, false, 1, 4, null,
                null, 8);

        assertEquals(properties(fss), properties(FileSystemSettings.findById(conn, fss.getId())));
        assertEquals(properties(other), properties(FileSystemSettings.findById(conn, other.getId())));
        // The list comparison expects findAll to return the rows in creation order.
        assertEquals(Arrays.asList(fss.getId(), other.getId()), ids(FileSystemSettings.findAll(conn)));
        assertEquals(other.getId(), FileSystemSettings.findByLogicalVolumeSettings(conn, 4).getId());
        // An unmatched logical volume settings id yields null rather than an exception.
        assertNull(FileSystemSettings.findByLogicalVolumeSettings(conn, 99));
        fss.setLabel("renamed");
        fss.update(conn);
        assertEquals("renamed", FileSystemSettings.findById(conn, fss.getId()).getLabel());

        FileSystemMountSettings a = FileSystemMountSettings.createFileSystemMountSettings(conn, "/mnt/a", 20, fss.getId());
        FileSystemMountSettings b = FileSystemMountSettings.createFileSystemMountSettings(conn, "/mnt/b", 21, fss.getId());
        FileSystemMountSettings c = FileSystemMountSettings.createFileSystemMountSettings(conn, "/mnt/c", 20,
                other.getId());
        assertEquals(properties(a), properties(FileSystemMountSettings.findById(conn, a.getId())));
        assertEquals(Arrays.asList(a.getId(), b.getId()),
                ids(FileSystemSettings.getFileSystemMountSettings(conn, fss.getId())));
        assertEquals(Arrays.asList(a.getId(), c.getId()), ids(FileSystemMountSettings.findByManagedSystem(conn, 20)));
        assertEquals(3, FileSystemMountSettings.findAll(conn).size());

        // The delete must cascade only to this row's mounts: c belongs to other and survives.
        fss.delete(conn);
        assertNull(FileSystemSettings.findById(conn, fss.getId()));
        assertEquals(Arrays.asList(c.getId()), ids(FileSystemMountSettings.findAll(conn)));
    }
}
