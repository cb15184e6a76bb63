package app.library.view;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.book.model.BookBase;

/**
 * Book lists keyed by a Long in a concurrent map.
 */
public final class BookListCache {
    public final ConcurrentHashMap<Long, List<BookBase>> cache;

    public BookListCache() {
        this.cache = new ConcurrentHashMap<>();
    }
}
