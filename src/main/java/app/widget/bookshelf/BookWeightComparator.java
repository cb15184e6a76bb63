/*
 * Orders shelf books by updateTime, newest first.
 */
package app.widget.bookshelf;

import java.util.Comparator;

import bookshelf.model.BookShelfModel;

public final class BookWeightComparator<T> implements Comparator<BookShelfModel> {
    public static final BookWeightComparator INSTANCE = new BookWeightComparator<>();
    
    @Override
    public int compare(BookShelfModel t1, BookShelfModel t2) {
        // Arguments are swapped for descending order: compare(200, 100) returns Long.compare(100,
        // 200), which is -1, so the newer book sorts first.
        return Long.compare(t2.updateTime, t1.updateTime);
    }
}
