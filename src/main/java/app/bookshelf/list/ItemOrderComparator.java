/*
 * Comparator for shelf models that compares the second model's updateTime with the first's, which
 * reverses natural order. For example, with times 5 and 9, the model with 9 sorts ahead. INSTANCE
 * and instance are one shared object.
 */
package app.bookshelf.list;

import java.util.Comparator;

import app.book.model.BookBase;
import bookshelf.model.BookShelfModel;
import kotlin.jvm.internal.Intrinsics;

public final class ItemOrderComparator<T> implements Comparator<BookShelfModel> {
    public static final ItemOrderComparator INSTANCE = new ItemOrderComparator();
    public static final ItemOrderComparator instance = INSTANCE;

    // Most recently updated first.
    @Override
    public final int compare(BookShelfModel bookShelfModel, BookShelfModel bookShelfModel2) {
        BookBase first = bookShelfModel;
        return Intrinsics.compare(bookShelfModel2.updateTime, first.updateTime);
    }
}
