/*
 * Immutable bundle of the reader client, a book id and the book's text segments.
 */
package reader.args;

import androidx.annotation.NonNull;

import java.util.List;

import reader.ReaderClient;
import app.cache.parse.TextSegment;

public class PageListArgs {
    @NonNull
    public final ReaderClient reader;
    public final String bookId;
    @NonNull
    public final List<TextSegment> pages;

    public PageListArgs(@NonNull ReaderClient client, @NonNull String bookId, @NonNull List<TextSegment> pages) {
        this.reader = client;
        this.bookId = bookId;
        // The segment list is kept by reference, not copied.
        this.pages = pages;
    }

}
