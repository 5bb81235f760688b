/*
 * Checks the fixed dictionaries. It covers lookup by id and by exact name, the locale forms giving
 * the same entries, listing in id order, and sizes. It also checks that entries of different
 * dictionaries are unequal and that an added extension can be found.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class DictionaryTest {

    @Test
    void dictionariesFindListAndExtendTheirEntries() {
        assertSame(FileSystemType.VXFS, FileSystemType.getFileSystemType(10));
        assertSame(FileSystemType.VXFS, FileSystemType.getFileSystemType("VxFS"));
        // Names must match exactly: "VxFS" finds the entry and "VXFS" finds nothing.
        assertNull(FileSystemType.getFileSystemType("VXFS"));
        assertSame(FileSystemType.NTFS, FileSystemType.getFileSystemType(6, Locale.GERMAN));
        assertSame(LogicalVolumeType.RAID, LogicalVolumeType.getLogicalVolumeType("raid"));
        assertSame(LogicalVolumeType.BASIC, LogicalVolumeType.getLogicalVolumeType(4, Locale.FRENCH));
        assertSame(StorageVolumeState.UNKNOWN, StorageVolumeState.getStorageVolumeState(0));
        assertSame(StorageVolumeState.IN_USE, StorageVolumeState.getStorageVolumeState("IN_USE"));
        // An id with no entry gives null rather than an exception.
        assertNull(StorageVolumeState.getStorageVolumeState(99));

        // The Japanese locale still gives the plain entries, in id order, with UNKNOWN (id 0, as
        // above) first.
        assertEquals(Arrays.asList(StorageVolumeState.UNKNOWN, StorageVolumeState.AVAILABLE,
                StorageVolumeState.RESERVED, StorageVolumeState.ASSIGNED, StorageVolumeState.IN_USE),
                new ArrayList(StorageVolumeState.getAll(Locale.JAPANESE)));
        assertEquals(22, FileSystemType.size());
        assertEquals(22, FileSystemType.getAll().size());
        // JFS and SIMPLE are compared both ways, so entries of different dictionaries must be
        // unequal in either direction.
        assertNotEquals(FileSystemType.JFS, LogicalVolumeType.SIMPLE);
        assertNotEquals(LogicalVolumeType.SIMPLE, FileSystemType.JFS);

        // The new entry raises LogicalVolumeType from five entries to six. Lookup by id 90 and by
        // the name "mirrored" return the same object.
        LogicalVolumeType.addExtension(90, "mirrored", "Mirrored");
        assertEquals(6, LogicalVolumeType.size());
        assertEquals("Mirrored", LogicalVolumeType.getLogicalVolumeType(90).getDescription());
        assertSame(LogicalVolumeType.getLogicalVolumeType(90), LogicalVolumeType.getLogicalVolumeType("mirrored"));
    }
}
