package app.downloader.network;

import java.io.IOException;

/**
 * An open download connection.
 */
public interface HttpConnection {
    int getResponseCode() throws IOException;
}
