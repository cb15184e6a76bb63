package com.base.network.error;

import app.network.error.CodedException;

/**
 * A failure the server reported for a request, with the server's error code (CodedException
 * under the name the series player checks for).
 */
public class ServiceException extends CodedException {
    public ServiceException(int code, String message) {
        super(code, message);
    }
}
