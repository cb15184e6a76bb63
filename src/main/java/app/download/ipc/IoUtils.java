package app.download.ipc;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closing helpers for the download IPC readers.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /**
     * Closes each non-null closeable; a failure to close one does not stop the others.
     */
    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
