package app.sdk.apm.monitor.core.api;

/**
 * How a monitor upload's body is compressed.
 */
public enum CompressType {
    NONE,
    GZIP,
    DEFLATER
}
