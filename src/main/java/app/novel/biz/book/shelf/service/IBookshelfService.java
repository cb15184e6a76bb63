/*
 * Declares one lookup, keyed by content type and book id.
 */
package app.novel.biz.book.shelf.service;

/** The user's bookshelf. */
public interface IBookshelfService {
    boolean isInBookshelf(int contentType, String bookId);
}
