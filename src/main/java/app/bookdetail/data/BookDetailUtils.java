package app.bookdetail.data;

/**
 * One loaded cell of a book's detail content; bookId names the book it was loaded for.
 */
public final class BookDetailUtils {
    public String bookId;
}
