/*
 * Runs the model end to end on an in-memory H2 database. It creates capability settings, then
 * logical volume settings that point at them, then file system settings on those, and a mount
 * setting. It also creates a logical volume and an audit record of it. Each create call returns an
 * id that the next one links to, so the steps must run in this order. The code then reads every
 * object back and prints it. Last, it deletes the logical volume settings and prints what is then
 * found for their file system settings.
 */
package com.ibm.tivoli.tpm.storage.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;

/**
 * How a caller uses the model: it opens the connection, loads the schema, and hands the
 * connection to the model. Run it with: mvn -q test-compile exec:java
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // An H2 in-memory database lasts only while a connection is open, so closing this one at
        // the end of the try block discards all the data.
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:example")) {
            // Loads the schema before any model call, because the model is only handed the
            // connection.
            conn.createStatement().execute("RUNSCRIPT FROM 'classpath:/storage-schema.sql'");

            SystemStorageCapSettings caps = SystemStorageCapSettings.createSystemStorageCapSettings(conn, 1024, 5, 1);
            // Links to the capability settings through the id that their create call returned.
            LogicalVolumeSettings lvs = LogicalVolumeSettings.createLogicalVolumeSettings(conn, "data",
                    LogicalVolumeType.STRIPED.getId(), caps.getId());
            // 10737418240 is 10 × 1073741824 bytes. lvs.getId() ties these file system settings to
            // the logical volume settings.
            FileSystemSettings fss = FileSystemSettings.createFileSystemSettings(conn, "data", 10737418240L, false,
                    FileSystemType.EXT3.getId(), lvs.getId(), "noatime", "/data", null);
            FileSystemMountSettings.createFileSystemMountSettings(conn, "/mnt/data", 7, fss.getId());
            LogicalVolume lv = LogicalVolume.createLogicalVolume(conn, "lv_data", 1, LogicalVolumeType.STRIPED.getId(),
                    3, 7);
            // Copies the logical volume's current fields into the audit. -1 fills the audit id
            // place, and the store replaces it.
            LogicalVolumeAudit audit = LogicalVolumeAudit.createLogicalVolumeAudit(conn, lv.getId(), lv.getName(),
                    lv.getStorageCapabilitiesId(), lv.getLogicalVolumeTypeId(), lv.getVolumeContainerId(),
                    lv.getServerId(), -1, new Date(), "admin", "example", 1);

            // Reads by the returned ids instead of reusing the created objects, so the printed
            // values are what the database holds.
            SystemStorageCapSettings readCaps = SystemStorageCapSettings.findById(conn, false, caps.getId());
            System.out.println("RAID 5 capability settings " + readCaps.getId() + ": data redundancy "
                    + readCaps.getDataRedundancyDefault() + ", package redundancy "
                    + readCaps.getPackageRedundancyDefault());
            LogicalVolumeSettings readLvs = LogicalVolumeSettings.findById(conn, lvs.getId());
            // The stored type id is translated back to its dictionary entry for the description.
            System.out.println("logical volume settings " + readLvs.getId() + ": " + readLvs.getName() + ", type "
                    + LogicalVolumeType.getLogicalVolumeType(readLvs.getLogicalVolumeType()).getDescription());
            // Finds the file system settings from the logical volume settings id, the reverse of
            // the link set when they were created.
            FileSystemSettings readFss = LogicalVolumeSettings.getFileSystemSettings(conn, lvs.getId());
            // The mount point comes from the first mount settings of these file system settings;
            // only one was created above.
            System.out.println("file system settings " + readFss.getId() + ": " + readFss.getLabel() + ", "
                    + FileSystemType.getFileSystemType(readFss.getFileSystemTypeId()).getName() + ", "
                    + readFss.getFileSystemSize() + " bytes, mounted at "
                    + ((FileSystemMountSettings) FileSystemSettings.getFileSystemMountSettings(conn, readFss.getId())
                            .iterator().next()).getMountPoint());
            LogicalVolume readLv = LogicalVolume.findById(conn, lv.getId());
            System.out.println("logical volume " + readLv.getId() + ": " + readLv.getName() + " in container "
                    + readLv.getVolumeContainerId() + " on server " + readLv.getServerId());
            LogicalVolumeAudit readAudit = LogicalVolumeAudit.findByAuditId(conn, false, audit.getAuditId());
            System.out.println("audit " + readAudit.getAuditId() + ": " + readAudit.getName() + " by "
                    + readAudit.getAuditUsername() + " at " + readAudit.getAuditTime());

            // The print that follows shows what getFileSystemSettings returns once the logical
            // volume settings are gone.
            LogicalVolumeSettings.delete(conn, lvs.getId());
            System.out.println("after deleting the logical volume settings, their file system settings: "
                    + LogicalVolumeSettings.getFileSystemSettings(conn, lvs.getId()));
        }
    }
}
