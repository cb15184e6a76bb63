package app.downloader.network;

/**
 * The headers of a download response.
 */
public interface HttpResponseHeaders {
    String getResponseHeader(String name);
}
