package app.book.history.draft;

import app.book.model.BookKind;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies a book in the shelf and the reading history: its id and its kind. Two keys are equal
 * when both match.
 */
public class BookKey implements Serializable {
    public final String bookId;
    public final BookKind bookType;

    public BookKey(String bookId, BookKind bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookKey)) {
            return false;
        }
        BookKey key = (BookKey) other;
        return Objects.equals(bookId, key.bookId) && bookType == key.bookType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bookId, bookType);
    }

    @Override
    public String toString() {
        return "BookKey(bookId=" + bookId + ", bookType=" + bookType + ")";
    }
}
