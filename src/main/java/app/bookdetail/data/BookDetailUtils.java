package app.bookdetail.data;

/**
 * Final and without members, so there is nothing to call on it or subclass.
 */
public final class BookDetailUtils {
}
