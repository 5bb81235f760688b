/*
 * Deletes a DASD template row by id through a shared DAO, rethrowing SQLException as
 * DataCenterSystemException; the class holds no instance state.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.ibm.tivoli.tpm.storage.model.oracle.StorageDasdTemplateDAO;
import com.thinkdynamics.kanaha.datacentermodel.DataCenterSystemException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The DASD template that physical volume settings refer to.
 */
public class StorageDasdTemplate {

    private static StorageDasdTemplateDAO dao = new StorageDasdTemplateDAO();

    /**
     * Static, so a caller needs only the id and not a loaded object.
     */
    public static void delete(Connection context, int id) {
        try {
            dao.delete(context, id);
        } catch (SQLException e) {
            throw new DataCenterSystemException(e);
        }
    }
}
