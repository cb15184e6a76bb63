/*
 * Declares a source that loads book cells as a Single list for a book id, tells whether a book is
 * saved, and registers a listener for each book.
 */
package app.ug.upload.coldboot.listener;

import app.bookdetail.data.BookDetailUtils;
import java.util.List;
import io.reactivex.Single;

public interface BookCellSource {

    public interface BookCellListener {
    }

    void setListener(String bookId, BookCellListener bookCellListener);

    Single<List<BookDetailUtils>> loadBookCells(String bookId);

    boolean isBookSaved(String bookId);
}
