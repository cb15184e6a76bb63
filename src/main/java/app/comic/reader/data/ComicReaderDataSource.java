package app.comic.reader.data;

import app.comic.ComicReader;
import app.comic.event.ProgressData;

/**
 * Gives bottom-bar widgets the reader client, the progress params and the book id.
 */
public interface ComicReaderDataSource {
    ComicReader getClient();

    ProgressData getParams();

    String getBookId();

    /** The reader client, as the bottom bar's callers name it. */
    default ComicReader getComicClient() {
        return getClient();
    }
}
