package com.brivitra.commons.exception;

/**
 * Stand-in for the maker's shared exception base class, which no registry serves: an unchecked
 * exception carrying a message. The error code is not read by any caller, so it is not kept.
 */
public class BaseException extends RuntimeException {

    public BaseException(String errMessage) {
        super(errMessage);
    }

    public BaseException(String errCode, String errMessage) {
        super(errMessage);
    }
}
