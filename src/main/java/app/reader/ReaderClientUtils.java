package app.reader;

import app.reader.layout.ReaderViewUtils;
import reader.ReaderClient;

/**
 * Checks on a reader client before its settings are used.
 */
public final class ReaderClientUtils {
    private ReaderClientUtils() {
    }

    /** Fails when the client holds no reader config, as its config lookup does. */
    public static void checkClient(ReaderClient client) {
        ReaderViewUtils.getReaderConfig(client);
    }
}
