/*
 * Checks that mappings of storage volumes onto ports keep two other records consistent: the LUNs
 * of matching data paths and the volume's state. Creating a mapping writes its LUN into each data
 * path of that volume and port, as the FA LUN when the flag is true and as the host LUN otherwise,
 * and marks the volume ASSIGNED. Updating rewrites the LUN or moves it to another volume. Deleting
 * clears the LUN, and the volume returns to AVAILABLE only after its last mapping is gone.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.sql.SQLException;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class StorageVolumeOnPortTest extends DatabaseTestCase {

    private int volume() throws SQLException {
        // Each call inserts a new storage volume with fixed capabilities and state ids and returns
        // its id.
        return sql("INSERT INTO storage_volume (storage_capabilities_id, storage_volume_state_id) VALUES (1, 1)");
    }

    private int path(int sv, int faPort, int hbaPort) throws SQLException {
        // Links a volume to an FA port and an HBA port; these ports decide which mappings touch
        // this path.
        return sql("INSERT INTO data_path (storage_volume_id, fa_port_id, hba_port_id) VALUES (" + sv + ", " + faPort
                + ", " + hbaPort + ")");
    }

    /**
     * @return the FA LUN and the host LUN of the data path
     */
    private String luns(int path) throws SQLException {
        // Joins the two values with a space, so "5 7" means FA LUN 5 and host LUN 7, and unset
        // columns appear as "null".
        return query("SELECT fa_lun FROM data_path WHERE id = " + path) + " "
                + query("SELECT host_lun FROM data_path WHERE id = " + path);
    }

    private StorageVolumeState state(int sv) {
        return StorageVolumeState.getStorageVolumeState(StorageVolume.findById(conn, false, sv).getStorageVolumeStateId());
    }

    @Test
    void mappingsKeepDataPathLunsAndVolumeStateInStep() throws Exception {
        int sv = volume();
        int otherSv = volume();
        int path = path(sv, 10, 20);
        int otherPortPath = path(sv, 11, 21);
        int otherVolumePath = path(otherSv, 10, 20);

        // Port 10 is the FA port of path, and the true flag writes LUN 5 into fa_lun.
        StorageVolumeOnPort fa = StorageVolumeOnPort.createStorageVolumeOnPort(conn, 10, 5, true, sv);
        // Port 20 is the HBA port of path, so the false flag writes LUN 7 into host_lun.
        StorageVolumeOnPort hba = StorageVolumeOnPort.createStorageVolumeOnPort(conn, 20, 7, false, sv);
        assertEquals("5 7", luns(path));
        // A path of the same volume on other ports, and a path of another volume on the same
        // ports, are both left untouched.
        assertEquals("null null", luns(otherPortPath));
        assertEquals("null null", luns(otherVolumePath));
        assertEquals(StorageVolumeState.ASSIGNED, state(sv));
        assertEquals(StorageVolumeState.AVAILABLE, state(otherSv));

        assertEquals(properties(hba), properties(StorageVolumeOnPort.findById(conn, false, hba.getId())));
        assertEquals(Arrays.asList(fa.getId(), hba.getId()), ids(StorageVolumeOnPort.findAll(conn, false)));
        assertEquals(Arrays.asList(fa.getId(), hba.getId()), ids(StorageVolumeOnPort.findByStorageVolume(conn, false, sv)));
        assertEquals(Arrays.asList(fa.getId()), ids(StorageVolumeOnPort.findByFcPort(conn, false, 10)));
        assertEquals(hba.getId(), StorageVolumeOnPort.findByStorageVolumeAndFcPort(conn, false, sv, 20).getId());
        assertNull(StorageVolumeOnPort.findByStorageVolumeAndFcPort(conn, false, otherSv, 20));
        assertEquals(Arrays.asList(hba.getId()), ids(StorageVolumeOnPort.findByFcPortAndLun(conn, false, 20, 7)));

        fa.setLunNumber(6);
        fa.update(conn);
        assertEquals("6 7", luns(path));

        fa.delete(conn);
        // A second delete of the same mapping must be harmless.
        fa.delete(conn);
        // Only fa_lun is cleared; host LUN 7 stays with the HBA mapping.
        assertEquals("null 7", luns(path));
        assertEquals(StorageVolumeState.ASSIGNED, state(sv), "the HBA mapping is left");
        StorageVolumeOnPort.delete(conn, hba.getId());
        assertEquals("null null", luns(path));
        assertEquals(StorageVolumeState.AVAILABLE, state(sv));
        assertEquals(0, count("storage_volume_on_port"));
    }

    @Test
    void movingAMappingToAnotherVolumeMovesItsLunAndState() throws Exception {
        int oldSv = volume();
        int newSv = volume();
        int oldPath = path(oldSv, 10, 20);
        int newPath = path(newSv, 10, 20);
        StorageVolumeOnPort svop = StorageVolumeOnPort.createStorageVolumeOnPort(conn, 10, 5, true, oldSv);

        // Moving the FA mapping clears LUN 5 from the old volume's path and writes it into the new
        // one, whose state becomes ASSIGNED while the old volume falls back to AVAILABLE.
        svop.setStorageVolumeId(newSv);
        svop.update(conn);
        assertEquals("null null", luns(oldPath));
        assertEquals("5 null", luns(newPath));
        assertEquals(StorageVolumeState.AVAILABLE, state(oldSv));
        assertEquals(StorageVolumeState.ASSIGNED, state(newSv));
    }
}
