/*
 * Holds six redundancy bounds as plain properties for subclasses to inherit: a maximum, a minimum
 * and a default for data redundancy, and the same three for package redundancy. The class is
 * abstract, does no database work itself, and adds only these fields to DomainObject.
 */
package com.ibm.tivoli.tpm.storage.model;

import com.thinkdynamics.kanaha.datacentermodel.DomainObject;

/**
 * The data and package redundancy ranges of storage capabilities: each has a maximum, a minimum
 * and a default.
 */
public abstract class StorageCapabilitiesProperties extends DomainObject {

    /**
     * Every setter stores its value as given; nothing here checks that a minimum stays at or below
     * its default and maximum, or that any value is non-negative.
     */
    private int dataRedundancyMax;
    private int dataRedundancyMin;
    private int dataRedundancyDefault;
    private int packageRedundancyMax;
    private int packageRedundancyMin;
    private int packageRedundancyDefault;

    public int getDataRedundancyMax() {
        return dataRedundancyMax;
    }

    public void setDataRedundancyMax(int dataRedundancyMax) {
        this.dataRedundancyMax = dataRedundancyMax;
    }

    public int getDataRedundancyMin() {
        return dataRedundancyMin;
    }

    public void setDataRedundancyMin(int dataRedundancyMin) {
        this.dataRedundancyMin = dataRedundancyMin;
    }

    public int getDataRedundancyDefault() {
        return dataRedundancyDefault;
    }

    public void setDataRedundancyDefault(int dataRedundancyDefault) {
        this.dataRedundancyDefault = dataRedundancyDefault;
    }

    public int getPackageRedundancyMax() {
        return packageRedundancyMax;
    }

    public void setPackageRedundancyMax(int packageRedundancyMax) {
        this.packageRedundancyMax = packageRedundancyMax;
    }

    public int getPackageRedundancyMin() {
        return packageRedundancyMin;
    }

    public void setPackageRedundancyMin(int packageRedundancyMin) {
        this.packageRedundancyMin = packageRedundancyMin;
    }

    public int getPackageRedundancyDefault() {
        return packageRedundancyDefault;
    }

    public void setPackageRedundancyDefault(int packageRedundancyDefault) {
        this.packageRedundancyDefault = packageRedundancyDefault;
    }
}
