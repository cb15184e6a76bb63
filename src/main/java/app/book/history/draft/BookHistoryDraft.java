/*
 * Extends AddBookModel with its own bookId, authorName and sortOrder fields, which neither
 * constructor passes on to the superclass.
 */
package app.book.history.draft;

import androidx.annotation.NonNull;

import app.book.model.BookKind;

import com.fenrivel.novel.book.model.AddBookModel;

public class BookHistoryDraft extends AddBookModel {

    public String bookId;
    public String authorName;
    public int sortOrder;

    public BookHistoryDraft(@NonNull String bookId, @NonNull BookKind bookType) {
        super(bookId, bookType);
    }

    /**
     * The first bookId goes to the superclass constructor, while bookId1 fills this class's own
     * bookId field; sortOrder stays 0.
     */
    public BookHistoryDraft(@NonNull String bookId, @NonNull BookKind bookType, String authorName, String bookId1) {
        super(bookId, bookType);
        this.authorName = authorName;
        this.bookId = bookId1;
    }
}
