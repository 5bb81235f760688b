package com.thinkdynamics.kanaha.datacentermodel;

import com.thinkdynamics.kanaha.util.exception.ErrorCode;

/**
 * Checked exception for a request the data center model refuses, such as a duplicate name.
 */
public class DataCenterException extends Exception {

    /**
     * @param code the error code
     * @param argument what the error is about, such as the duplicate name
     */
    public DataCenterException(ErrorCode code, String argument) {
        // Enum names print as themselves, so the message reads, for example,
        // "COPCOM303EduplicateName: data".
        super(code + ": " + argument);
    }
}
