package app.library.view;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.book.model.BookBase;

/**
 * Book lists keyed by a Long in a concurrent map.
 */
public final class BookListCache {
    public final ConcurrentHashMap<Long, List<BookBase>> cache;
    /** The same map, under the name the shelf's filter entry writes it by. */
    public final ConcurrentHashMap<Long, List<BookBase>> dataMap;

    public BookListCache() {
        this.cache = new ConcurrentHashMap<>();
        this.dataMap = this.cache;
    }
}
