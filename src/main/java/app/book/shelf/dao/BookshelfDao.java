/*
 * Room data access for three tables: shelf rows in t_bookshelf, reading history in t_book_history,
 * and book details in t_book. The detail queries LEFT JOIN shelf or history rows onto t_book by
 * book_id. A row whose book has no t_book entry still comes back, with its book columns null.
 * Lookups take a book id plus a BookKind, and inserts replace on conflict. The default methods
 * only forward to the annotated queries under other names.
 */
package app.book.shelf.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.book.model.BookKind;
import app.book.db.Book;
import app.book.db.BookHistory;
import app.book.db.Bookshelf;
import app.book.history.entity.BookshelfItem;

import java.util.List;

@Dao
public interface BookshelfDao {
    /**
     * Returns shelf rows newest f.update_time first. Room maps result columns to BookshelfItem
     * fields by name, so this column list and the one in getBookshelfWithDetail must change
     * together with that class.
     */
    @Query("SELECT f.book_id,f.book_type,f.add_type,f.update_time,f.pool_id," +
            "b.name,b.cover_url,b.last_serial_count,b.serial_count,b.update_status,b.author,b.is_finish,f.create_time,f.update_time," +
            "b.genre_type,b.tts_status,b.is_exclusive,b.recommend_info,b.recommend_group_id,b.book_status," +
            "b.listen_bookshelf_name,b.last_chapter_title," +
            "b.last_chapter_update_time,b.filtered_by_age_gate,b.genre,b.category_info,b.last_chapter_index," +
            "b.show_creation_status,b.first_chapter_item_id," +
            "b.language,b.tts_availability " +
            " FROM t_bookshelf AS f LEFT JOIN t_book AS b ON f.book_id = b.book_id ORDER BY f.update_time DESC")
    List<BookshelfItem> getAllBookshelfWithDetail();

    /** One shelf row with its book's details, under the name the shelf loader calls it by. */
    default BookshelfItem findBookshelfItem(String bookId, BookKind bookType) {
        // Returns null when the book of that id and kind is not on the shelf.
        return getBookshelfWithDetail(bookId, bookType);
    }

    /** Every shelf row with its book's details, under the name the shelf sync calls it by. */
    default List<BookshelfItem> queryAll() {
        return getAllBookshelfWithDetail();
    }

    /**
     * Uses the same columns as getAllBookshelfWithDetail, narrowed to one id and kind. LIMIT 1
     * yields at most one row, and Room returns null when none matches.
     */
    @Query("SELECT f.book_id,f.book_type,f.add_type,f.update_time,f.pool_id," +
            "b.name,b.cover_url,b.last_serial_count,b.serial_count,b.update_status,b.author,b.is_finish,f.create_time,f.update_time," +
            "b.genre_type,b.tts_status,b.is_exclusive,b.recommend_info,b.recommend_group_id,b.book_status," +
            "b.listen_bookshelf_name,b.last_chapter_title," +
            "b.last_chapter_update_time,b.filtered_by_age_gate,b.genre,b.category_info,b.last_chapter_index,b.show_creation_status," +
            "b.first_chapter_item_id,b.language,b.tts_availability " +
            " FROM t_bookshelf AS f LEFT JOIN t_book AS b ON f.book_id = b.book_id WHERE f.book_id = :bookId AND f.book_type = :bookType LIMIT 1")
    BookshelfItem getBookshelfWithDetail(String bookId, BookKind bookType);

    /**
     * Plain shelf rows without book details, in the same newest-first order as the detail query.
     */
    @Query("SELECT * FROM t_bookshelf ORDER BY update_time DESC")
    List<Bookshelf> getAllBookshelfItems();

    @Query("SELECT * FROM t_bookshelf  WHERE book_id = :bookId AND book_type = :bookType LIMIT 1")
    Bookshelf getBookshelfItem(String bookId, BookKind bookType);

    /**
     * With REPLACE, a row that collides on a unique or primary key is removed and the new one
     * inserted. The array holds one row id per argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBookshelfItems(Bookshelf... bookshelfs);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBookHistory(BookHistory... bookHistories);

    /**
     * Room matches the given entities to rows by primary key. The count is the number of rows
     * actually removed, so it is 0 when none exist.
     */
    @Delete
    int deleteBookshelfItems(Bookshelf... bookshelfs);

    @Delete
    int deleteBookHistory(BookHistory... bookHistories);

    /**
     * Null when that book and kind has no history row.
     */
    @Query("SELECT * FROM t_book_history WHERE book_id = :bookId AND book_type = :bookType LIMIT 1")
    BookHistory getBookHistory(String bookId, BookKind bookType);

    /**
     * Maps to the history entity class, which differs from the db BookHistory used by insert and
     * delete. It also selects last_tts_chapter_index, which the shelf queries lack. Room expands
     * the IN list to one placeholder per vararg value.
     */
    @Query("SELECT f.book_id,f.book_type,f.add_type,f.update_time,f.pool_id," +
            "b.name,b.cover_url,b.last_serial_count,b.serial_count,b.update_status,b.author,b.is_finish,f.create_time,f.update_time," +
            "b.genre_type,b.tts_status,b.is_exclusive,b.recommend_info,b.recommend_group_id,b.book_status," +
            "b.listen_bookshelf_name,b.last_chapter_title," +
            "b.last_chapter_update_time,b.filtered_by_age_gate,b.category_info,b.genre,b.last_chapter_index," +
            "b.last_tts_chapter_index,b.show_creation_status,b.first_chapter_item_id," +
            "b.language,b.tts_availability " +
            "FROM t_book_history AS f LEFT JOIN t_book AS b ON f.book_id = b.book_id " +
            "WHERE book_type IN (:bookTypes) " +
            "ORDER BY f.update_time DESC")
    List<app.book.history.entity.BookHistory> getHistoryWithDetailByTypes(BookKind... bookTypes);

    /**
     * Deletes history only for the listed kinds; clearBookHistory below empties the whole table.
     */
    @Query("DELETE FROM t_book_history WHERE book_type IN (:bookTypes)")
    void deleteHistoryByType(BookKind... bookTypes);

    @Query("DELETE FROM t_book_history")
    void clearBookHistory();

    /**
     * Keyed by book_id alone, so it does not take a BookKind the way the shelf and history lookups
     * do.
     */
    @Query("SELECT * FROM t_book WHERE book_id = :bookId LIMIT 1")
    Book getBook(String bookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBooks(Book... books);

    /**
     * Ids with no t_book row are simply absent from the result. With no ORDER BY, row order is not
     * tied to the order of the ids.
     */
    @Query("SELECT * FROM t_book WHERE book_id IN (:bookIds)")
    List<Book> getBooksByIds(String... bookIds);
}
