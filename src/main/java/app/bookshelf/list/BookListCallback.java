package app.bookshelf.list;

import androidx.annotation.NonNull;

import java.util.List;

import bookshelf.model.BookShelfModel;

public interface BookListCallback {
    /**
     * Receives the updated book list whenever it changes; the list is never null.
     */
    default void onBooksChanged(@NonNull List<BookShelfModel> list) {
        onBookshelfDataUpdate(list);
    }

    /*
     * The shelf manager calls onBookshelfChanged and the listeners implement onBookshelfDataUpdate or
     * onBookListChanged: each name hands the list on to the next, so whichever one a listener
     * implements receives it.
     */
    default void onBookshelfChanged(@NonNull List<BookShelfModel> list) {
        onBooksChanged(list);
    }

    default void onBookshelfDataUpdate(@NonNull List<BookShelfModel> list) {
        onBookListChanged(list);
    }

    default void onBookListChanged(@NonNull List<BookShelfModel> list) {
    }
}
