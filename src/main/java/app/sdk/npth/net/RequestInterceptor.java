package app.sdk.npth.net;

/**
 * Lets the host app rewrite the address of an upload.
 */
public interface RequestInterceptor {
    String interceptUrl(String url, byte[] data);
}
