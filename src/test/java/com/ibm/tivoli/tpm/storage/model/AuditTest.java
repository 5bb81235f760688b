/*
 * Checks the audit record classes against the database. Each kind must store and read back the
 * same properties, and the time and user finders must include their bounds. obsolete and delete
 * must remove exactly the expected records, and update must be refused for every audit class.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.thinkdynamics.kanaha.datacentermodel.AuditBase;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AuditTest extends DatabaseTestCase {

    /**
     * T3 is one minute after T2, and T1 is 59877 ms before T2. T1 also has a nonzero millisecond
     * part, so a store that dropped milliseconds would fail the round-trip comparison.
     */
    private static final Date T1 = new Date(1700000000123L);
    private static final Date T2 = new Date(1700000060000L);
    private static final Date T3 = new Date(1700000120000L);

    @Test
    void everyKindOfAuditRecordIsStoredAndReadBack() throws Exception {
        // Creates one record of each of the eight audit classes. Every call passes 99 in the audit
        // id place, and several pass null, including a null user and context, so the round trip
        // also covers nulls.
        AuditBase[] created = {
            FileSystemAudit.createFileSystemAudit(conn, 1, "data", 5000000000L, true, 3, null, 9, 99, T1, "alice",
                    "ctx", 2),
            FileSystemMountAudit.createFileSystemMountAudit(conn, 2, "/mnt", null, 4, 5, 99, T1, null, null, 1),
            FileSystemMountSettingsAudit.createFileSystemMountSettingsAudit(conn, 3, "/mnt", 6, null, 7, 99, T1,
                    "bob", "ctx", 3),
            FileSystemSettingsAudit.createFileSystemSettingsAudit(conn, 4, "logs", 10, false, 1, 8, "rw", "/ref",
                    null, 99, T1, "alice", "ctx", 2),
            LogicalVolumeAudit.createLogicalVolumeAudit(conn, 5, "lv", 1, 2, 3, 4, 99, T1, "alice", "ctx", 1),
            LogicalVolumeSettingsAudit.createLogicalVolumeSettingsAudit(conn, 6, "lvs", null, "0-99", 64L, 5, null,
                    11, "opts", 12, 99, T1, "alice", "ctx", 2),
            PhysicalVolumeSettingsAudit.createPhysicalVolumeSettingsAudit(conn, 7, "pvs", 13, null, 14, true, null,
                    15, 99, T1, "alice", "ctx", 3),
            StorageVolumeOnPortAudit.createStorageVolumeOnPortAudit(conn, 8, 16, 17, 18, true, 99, T1, "alice",
                    "ctx", 1)};
        // Reads each record back by the audit id its created object reports.
        AuditBase[] read = {
            FileSystemAudit.findByAuditId(conn, false, created[0].getAuditId()),
            FileSystemMountAudit.findByAuditId(conn, false, created[1].getAuditId()),
            FileSystemMountSettingsAudit.findByAuditId(conn, false, created[2].getAuditId()),
            FileSystemSettingsAudit.findByAuditId(conn, false, created[3].getAuditId()),
            LogicalVolumeAudit.findByAuditId(conn, false, created[4].getAuditId()),
            LogicalVolumeSettingsAudit.findByAuditId(conn, false, created[5].getAuditId()),
            PhysicalVolumeSettingsAudit.findByAuditId(conn, false, created[6].getAuditId()),
            StorageVolumeOnPortAudit.findByAuditId(conn, false, created[7].getAuditId())};
        // created and read list the classes in the same order, so index i pairs each record with
        // its stored copy.
        for (int i = 0; i < created.length; i++) {
            // The 99 passed in is not kept: the stored record gets another audit id, and the
            // returned object carries that one.
            assertNotEquals(99, created[i].getAuditId());
            // properties compares every getter, the inherited audit fields included, so a column
            // lost on either the write or the read path fails here.
            assertEquals(properties(created[i]), properties(read[i]));
        }
    }

    /**
     * Writes a volume-on-port audit whose values differ only in time and user, and returns the
     * audit id it was given. -1 fills the audit id place, which the store replaces, as the first
     * test shows.
     */
    private int record(Date time, String user) {
        return StorageVolumeOnPortAudit.createStorageVolumeOnPortAudit(conn, 1, 2, 3, 4, true, -1, time, user, null, 1)
                .getAuditId();
    }

    @Test
    void findersIncludeTheirTimeBoundsAndObsoleteKeepsTheCutOff() throws Exception {
        int a1 = record(T1, "alice");
        int a2 = record(T2, "bob");
        int a3 = record(T3, "alice");
        // The start bound is inclusive: a2 at exactly T2 and a3 after it are found, and a1 before
        // it is not.
        assertEquals(Arrays.asList(a2, a3), ids(StorageVolumeOnPortAudit.findByStartTime(conn, false, T2)));
        // The end bound is inclusive too, so a1 and a2 are found.
        assertEquals(Arrays.asList(a1, a2), ids(StorageVolumeOnPortAudit.findByEndTime(conn, false, T2)));
        // A range from T2 to T2 matches only the record stamped exactly at T2.
        assertEquals(Arrays.asList(a2), ids(StorageVolumeOnPortAudit.findByTime(conn, false, T2, T2)));
        assertEquals(Arrays.asList(a1, a3), ids(StorageVolumeOnPortAudit.findByUserName(conn, false, "alice")));
        // Alice has a1 and a3, and only a3 falls within T2 to T3.
        assertEquals(Arrays.asList(a3), ids(StorageVolumeOnPortAudit.findByUserNameAndTime(conn, false, "alice", T2, T3)));

        // With cut-off T2, a1 is removed because it is older. a2, stamped exactly at T2, is kept,
        // and so is a3.
        StorageVolumeOnPortAudit.obsolete(conn, T2);
        assertEquals(Arrays.asList(a2, a3), ids(StorageVolumeOnPortAudit.findAll(conn, false)));
        // delete takes the audit id; all three records share the audited id 1, so that id could
        // not tell them apart.
        StorageVolumeOnPortAudit.delete(conn, a2);
        assertEquals(Arrays.asList(a3), ids(StorageVolumeOnPortAudit.findAll(conn, false)));
    }

    @Test
    void auditRecordsCannotBeUpdated() {
        // Empty instances are enough, since the test only needs update to throw whatever the
        // fields hold.
        AuditBase[] audits = {new FileSystemAudit(), new FileSystemMountAudit(), new FileSystemMountSettingsAudit(),
            new FileSystemSettingsAudit(), new LogicalVolumeAudit(), new LogicalVolumeSettingsAudit(),
            new PhysicalVolumeSettingsAudit(), new StorageVolumeOnPortAudit()};
        for (int i = 0; i < audits.length; i++) {
            AuditBase audit = audits[i];
            // The lambda needs an effectively final variable, which is why each element is first
            // copied into audit.
            String message = assertThrows(DataCenterSystemException.class, () -> audit.update(conn)).getMessage();
            // The message must carry both the error code name and the class's simple name;
            // DataCenterSystemException builds it as code, colon and argument.
            assertTrue(message.contains("COPCOM168EdcmUpdateNotSupported"), message);
            assertTrue(message.contains(audit.getClass().getSimpleName()), message);
        }
    }
}
