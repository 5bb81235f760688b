package com.thinkdynamics.kanaha.datacentermodel;

import com.thinkdynamics.kanaha.util.exception.ErrorCode;

/**
 * Unchecked exception for a database or system error in the data center model.
 */
public class DataCenterSystemException extends RuntimeException {

    /**
     * @param cause the error, usually an SQLException
     */
    public DataCenterSystemException(Throwable cause) {
        // Keeps the cause, so the SQLException stays reachable through getCause.
        super(cause);
    }

    /**
     * @param code the error code
     * @param argument what the error is about, such as a class name
     */
    public DataCenterSystemException(ErrorCode code, String argument) {
        // The message is the code name, a colon, then the argument; the audit test looks for both
        // parts.
        super(code + ": " + argument);
    }
}
