package app.book.history.entity;

/**
 * A bookshelf row joined with its book's details: the same columns as a history row joined with
 * its book (t_bookshelf instead of t_book_history), read by BookshelfDao's detail queries.
 */
public class BookshelfItem extends BookHistory {
}
