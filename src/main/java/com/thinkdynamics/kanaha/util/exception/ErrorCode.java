package com.thinkdynamics.kanaha.util.exception;

/**
 * Error codes carried by the data center exceptions; the name is the code.
 */
public enum ErrorCode {
    /** An object of that name already exists. */
    COPCOM303EduplicateName,

    /** The data center model does not support updating objects of that class. */
    COPCOM168EdcmUpdateNotSupported
}
