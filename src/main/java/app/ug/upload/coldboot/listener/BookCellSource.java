package app.ug.upload.coldboot.listener;

import app.bookdetail.data.BookDetailUtils;
import java.util.List;
import x.a.x_2;

/**
 * isBookSaved supplies the isSaved flag sent with the intro-expand report.
 */
public interface BookCellSource {

    public interface BookCellListener {
    }

    void setListener(String bookId, BookCellListener bookCellListener);

    x_2<List<BookDetailUtils>> loadBookCells(String bookId);

    boolean isBookSaved(String bookId);
}
