package app.bookshelf.list;

import androidx.annotation.NonNull;

import java.util.List;

import bookshelf.model.BookShelfModel;

public interface BookListCallback {
    /**
     * Receives the updated book list whenever it changes; the list is never null.
     */
    void onBooksChanged(@NonNull List<BookShelfModel> list);
}
