// Stand-in for com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException (the maker's HTTP error for a non-2xx status), written from its callers.
package com.bytedance.frameworks.baselib.network.http.exception;

import java.io.IOException;

public class HttpResponseException extends IOException {
    public final int statusCode;

    public HttpResponseException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
