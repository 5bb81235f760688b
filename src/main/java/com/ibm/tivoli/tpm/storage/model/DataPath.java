package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.DataPathDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;
import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;

/**
 * A path from an HBA port of a server to a storage volume through an FA port of the storage
 * subsystem, with the LUN of the volume on either side; a null LUN means the volume is not mapped.
 */
public class DataPath extends DomainObject {

    /**
     * One DAO instance is shared by every DataPath. The DAO classes shown keep no fields, so
     * sharing it carries no state between calls.
     */
    private static DataPathDAO dao = new DataPathDAO();

    private int id;
    private Integer faLun;
    private Integer hostLun;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getFaLun() {
        return faLun;
    }

    public void setFaLun(Integer faLun) {
        this.faLun = faLun;
    }

    public Integer getHostLun() {
        return hostLun;
    }

    public void setHostLun(Integer hostLun) {
        this.hostLun = hostLun;
    }

    /**
     * Writes only the two LUNs of this path's id. A null LUN is passed on to the statement as is;
     * the class comment gives null the meaning of unmapped.
     */
    protected void doUpdate(Connection context) {
        try {
            dao.update(context, this);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * Package-private and reached through StorageVolume.getDataPathByFaPort. The DAO returns the
     * paths in id order, or an empty collection.
     */
    static Collection findByStorageVolumeAndFaPort(Connection context, int svId, Integer portId) {
        try {
            return dao.findByStorageVolumeIdAndFaPortId(context, svId, portId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }

    /**
     * The HBA-side counterpart of the FA-port finder, reached through
     * StorageVolume.getDataPathByHbaPort.
     */
    static Collection findByStorageVolumeAndHbaPort(Connection context, int svId, Integer portId) {
        try {
            return dao.findByStorageVolumeIdAndHbaPortId(context, svId, portId);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
