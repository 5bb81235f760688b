package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.RaidRedundancyDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The data and package redundancy of one RAID level; the id is the level.
 */
public class RaidRedundancy {

    /**
     * The DAO is static and shared by all instances.
     */
    private static RaidRedundancyDAO dao = new RaidRedundancyDAO();

    /**
     * Both values come from the row of one RAID level; nothing here checks their range.
     */
    private int dataRedundancy;
    private int packageRedundancy;

    public int getDataRedundancy() {
        return dataRedundancy;
    }

    public void setDataRedundancy(int dataRedundancy) {
        this.dataRedundancy = dataRedundancy;
    }

    public int getPackageRedundancy() {
        return packageRedundancy;
    }

    public void setPackageRedundancy(int packageRedundancy) {
        this.packageRedundancy = packageRedundancy;
    }

    /**
     * @return the RaidRedundancy with this id, or null if there is none
     */
    public static RaidRedundancy findByRaidRedundancyId(Connection context, int id) {
        // The id passed is the RAID level, looked up as the primary key.
        try {
            return dao.findByPrimaryKey(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
