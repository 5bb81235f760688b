/*
 * Checks capability settings. The long create overload must read back unchanged, and the short one
 * must fill in the expected redundancy values. contentEquals compares values while equals tells
 * rows apart, and update and delete must persist. The second test finds the capability settings
 * that the logical and physical volume settings of one volume container refer to.
 */
package com.ibm.tivoli.tpm.storage.model;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SystemStorageCapSettingsTest extends DatabaseTestCase {

    @Test
    void capabilitySettingsAreCreatedComparedUpdatedAndDeleted() throws Exception {
        SystemStorageCapSettings explicit = SystemStorageCapSettings.createSystemStorageCapSettings(conn,
                3000000000L, 3, 1, 2, 2, 0, 1, 5, 4);
        SystemStorageCapSettings read = SystemStorageCapSettings.findById(conn, false, explicit.getId());
        assertEquals(properties(explicit), properties(read));

        // The row from the short overload with 100, 1 and 7 is read back to see which values it
        // stored.
        SystemStorageCapSettings raid1 = SystemStorageCapSettings.findById(conn, false,
                SystemStorageCapSettings.createSystemStorageCapSettings(conn, 100, 1, 7).getId());
        // From these arguments the stored row must read 2 for data redundancy max, min and
        // default, 1 for package redundancy max, min and default, and raid redundancy id 1.
        assertEquals("data 2/2/2 package 1/1/1 raid 1", "data " + raid1.getDataRedundancyMax() + "/"
                + raid1.getDataRedundancyMin() + "/" + raid1.getDataRedundancyDefault() + " package "
                + raid1.getPackageRedundancyMax() + "/" + raid1.getPackageRedundancyMin() + "/"
                + raid1.getPackageRedundancyDefault() + " raid " + raid1.getRaidRedundancyId());

        SystemStorageCapSettings copy = SystemStorageCapSettings.createSystemStorageCapSettings(conn,
                3000000000L, 3, 1, 2, 2, 0, 1, 5, 4);
        // Two rows holding the same values are equal in content although they have different ids.
        assertTrue(read.contentEquals(copy));
        // equals still tells the two separately stored rows apart.
        assertNotEquals(read, copy);
        // Changing one field ends content equality even before anything is written.
        copy.setPackageRedundancyMin(1);
        assertFalse(read.contentEquals(copy));
        copy.update(conn);
        assertEquals(1, SystemStorageCapSettings.findById(conn, false, copy.getId()).getPackageRedundancyMin());

        // The three rows are explicit, the short-overload row and copy.
        assertEquals(3, SystemStorageCapSettings.findAll(conn, false).size());
        copy.delete(conn);
        assertNull(SystemStorageCapSettings.findById(conn, false, copy.getId()));
        assertEquals(2, SystemStorageCapSettings.findAll(conn, false).size());
    }

    @Test
    void aVolumeContainersSettingsFindTheCapabilitySettingsTheyReferTo() throws Exception {
        SystemStorageCapSettings ofLvs = SystemStorageCapSettings.createSystemStorageCapSettings(conn, 100, 1, 1);
        SystemStorageCapSettings ofPvs = SystemStorageCapSettings.createSystemStorageCapSettings(conn, 100, 5, 1);
        SystemStorageCapSettings ofOtherContainer = SystemStorageCapSettings.createSystemStorageCapSettings(conn,
                100, 6, 1);
        LogicalVolumeSettings.createLogicalVolumeSettings(conn, null, null, null, "lvs", 1, 7, ofLvs.getId());
        PhysicalVolumeSettings.createPhysicalVolumeSettings(conn, "pvs", ofPvs.getId(), 7,
                false, null, null, null);
        LogicalVolumeSettings.createLogicalVolumeSettings(conn, null, null, null, "lvs", 1, 8,
                ofOtherContainer.getId());

        // Both settings of container 7 are found in creation order, and the settings of container
        // 8 are left out.
        assertEquals(Arrays.asList(ofLvs, ofPvs),
                new ArrayList(SystemStorageCapSettings.findByVolumeContainerSettings(conn, false, 7)));
    }
}
