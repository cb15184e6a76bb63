package app.reader;

import app.reader.chapter.ReaderSession;
import app.reader.layout.ReaderViewUtils;
import reader.ReaderClient;

/**
 * The reader's book provider lookup (ReaderViewUtils.getBookProvider) under the name the reader
 * menu's download and book-detail buttons call it by.
 */
public final class BookReaderUsageUtils {
    private BookReaderUsageUtils() {
    }

    public static ReaderSession getBookProvider(ReaderClient client) {
        return ReaderViewUtils.getBookProvider(client);
    }
}
