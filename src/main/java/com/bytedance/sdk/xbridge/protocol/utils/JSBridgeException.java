/*
 * Unchecked exception carrying only a detail message, so callers need not declare it.
 */
package com.bytedance.sdk.xbridge.protocol.utils;

public final class JSBridgeException extends RuntimeException {
    public JSBridgeException(String detail) {
        super(detail);
    }
}
