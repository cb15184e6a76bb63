/*
 * Declares an empty public class with no fields or methods.
 */
package app.book.detail.data;

public class BookDetailBase {
}
