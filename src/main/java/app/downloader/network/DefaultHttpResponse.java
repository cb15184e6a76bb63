/*
 * Adapts one HttpURLConnection to both the status-code and header interfaces the downloader reads,
 * delegating each call directly.
 */
package app.downloader.network;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * A download response of the platform's own HttpURLConnection.
 */
public class DefaultHttpResponse implements HttpConnection, HttpResponseHeaders {

    private final HttpURLConnection connection;

    public DefaultHttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public String getResponseHeader(String name) {
        // Returns null when the header is absent, as HttpURLConnection.getHeaderField does.
        return connection.getHeaderField(name);
    }
}
