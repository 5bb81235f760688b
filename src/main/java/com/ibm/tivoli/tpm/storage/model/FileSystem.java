package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.FileSystemDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * The file system on a logical volume.
 */
public class FileSystem {

    private static FileSystemDAO dao = new FileSystemDAO();

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the FileSystem on this logical volume, or null if there is none
     */
    public static FileSystem findByLogicalVolume(Connection context, int lvId) {
        // The query has no ORDER BY, so if several file systems share the logical volume, the
        // first row the database returns is used.
        try {
            return dao.findByLogicalVolumeId(context, lvId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Deletes the file system's mounts, then the file system.
     */
    public void delete(Connection context) {
        // Mounts are deleted before the file system row. If a mount delete throws, the loop stops
        // and the file system row stays.
        Iterator fsmIter = FileSystemMount.findByFileSystem(context, getId()).iterator();
        while (fsmIter.hasNext()) {
            ((FileSystemMount) fsmIter.next()).delete(context);
        }
        try {
            dao.delete(context, getId());
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
