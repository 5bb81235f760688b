/*
 * Checks FileSystemMount storage: create, each finder, update and delete on objects the model
 * creates. It also checks that deleting a file system through LogicalVolume removes that file
 * system's mounts and keeps the mounts of another.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class FileSystemMountTest extends DatabaseTestCase {

    @Test
    void fileSystemMountsAreStoredFoundUpdatedAndDeleted() throws Exception {
        // The finders below match a and b by these values: mount point, ref point, 100 or 200 as
        // server, and 1 or 2 as file system.
        FileSystemMount a = FileSystemMount.createFileSystemMount(conn, "/mnt/a", "/ref/a", 100, 1);
        FileSystemMount b = FileSystemMount.createFileSystemMount(conn, "/mnt/b", "/ref/b", 200, 2);

        assertEquals(properties(a), properties(FileSystemMount.findById(conn, a.getId())));
        // Compares with equals rather than by properties. An unknown mount point or ref point
        // gives null.
        assertEquals(a, FileSystemMount.findByMountPoint(conn, "/mnt/a"));
        assertNull(FileSystemMount.findByMountPoint(conn, "/mnt/none"));
        assertEquals(b, FileSystemMount.findByRefPoint(conn, "/ref/b"));
        assertNull(FileSystemMount.findByRefPoint(conn, "/ref/none"));
        assertEquals(Arrays.asList(b), new ArrayList(FileSystemMount.findByServer(conn, 200)));
        assertEquals(Arrays.asList(a), new ArrayList(FileSystemMount.findByMountServer(conn, 100)));
        assertEquals(Arrays.asList(b), new ArrayList(FileSystemMount.findByFileSystem(conn, 2)));
        // findAll returns both mounts, a first and then b.
        assertEquals(Arrays.asList(a, b), new ArrayList(FileSystemMount.findAll(conn)));

        // The new mount point exists only in memory until update writes it.
        a.setMountPoint("/mnt/new");
        a.update(conn);
        assertEquals("/mnt/new", FileSystemMount.findById(conn, a.getId()).getMountPoint());
        a.delete(conn);
        assertEquals(Arrays.asList(b), new ArrayList(FileSystemMount.findAll(conn)));
    }

    @Test
    void deletingAFileSystemRemovesItsMounts() throws Exception {
        // Inserts file_system rows with plain SQL because no model call here creates them; sql
        // returns each generated id.
        int fs = sql("INSERT INTO file_system (logical_volume_id) VALUES (1)");
        int otherFs = sql("INSERT INTO file_system (logical_volume_id) VALUES (2)");
        FileSystemMount.createFileSystemMount(conn, "/mnt/a", null, 100, fs);
        FileSystemMount.createFileSystemMount(conn, "/mnt/b", null, 200, fs);
        FileSystemMount kept = FileSystemMount.createFileSystemMount(conn, "/mnt/c", null, 100, otherFs);

        // Deletes the file system found for logical volume 1. Its two mounts must go with it, and
        // the mount of the other file system must stay.
        LogicalVolume.getFileSystem(conn, 1).delete(conn);
        assertNull(LogicalVolume.getFileSystem(conn, 1));
        assertEquals(Arrays.asList(kept), new ArrayList(FileSystemMount.findAll(conn)));
    }
}
