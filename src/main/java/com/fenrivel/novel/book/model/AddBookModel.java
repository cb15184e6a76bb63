package com.fenrivel.novel.book.model;

import app.book.history.draft.BookKey;
import app.book.model.BookKind;

/**
 * A book to add to the shelf: its key, the genre and source to give a new book row, and the error
 * code of the request that tried to add it (0 until one failed).
 */
public class AddBookModel extends BookKey {
    public int errorCode;
    public int genre;
    public int bookSource;

    public AddBookModel(String bookId, BookKind bookType) {
        super(bookId, bookType);
    }
}
