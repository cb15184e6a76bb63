package app.sdk.npth.net;

/**
 * How an upload body is compressed.
 */
public enum CompressType {
    NONE, GZIP, DEFLATER
}
