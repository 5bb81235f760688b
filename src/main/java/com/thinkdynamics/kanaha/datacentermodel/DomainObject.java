package com.thinkdynamics.kanaha.datacentermodel;

import java.sql.Connection;

/**
 * Base class of the persistent objects of the data center model.
 */
public abstract class DomainObject {

    /**
     * Saves this object in the database.
     *
     * @param context connection context as java.sql.Connection
     */
    public void update(Connection context) {
        // The audit test expects every audit record's doUpdate to refuse with
        // COPCOM168EdcmUpdateNotSupported.
        doUpdate(context);
    }

    /**
     * Writes this object's row; each class supplies its own.
     *
     * @param context connection context as java.sql.Connection
     */
    protected abstract void doUpdate(Connection context);
}
