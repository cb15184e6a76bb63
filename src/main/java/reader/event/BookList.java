/*
 * Event carrying a list of book keys. The constructor only casts the wildcard list type, so the
 * event holds the caller's list object itself.
 */
package reader.event;

import app.book.history.draft.BookKey;

import java.util.List;

public final class BookList {
    public final List<BookKey> books;

    public BookList(List<? extends BookKey> books) {
        this.books = (List<BookKey>) books;
    }
}
