package app.book.shelf.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.book.model.BookKind;
import app.book.db.BookProgress;

import java.util.List;

@Dao
public interface BookProgressDao {
    @Query("SELECT * FROM t_book_progress WHERE book_type = :bookType")
    List<BookProgress> getBookProgressByType(BookKind bookType);

    /**
     * Filters by the sync flag value and returns the most recently updated first.
     */
    @Query("SELECT * FROM t_book_progress WHERE sync = :sync ORDER BY update_time DESC")
    List<BookProgress> getBookProgressBySync(int sync);

    /** getBookProgressBySync, as the read-info upload asks for the progress of one sync state. */
    default List<BookProgress> query(int sync) {
        return getBookProgressBySync(sync);
    }

    @Query("SELECT * FROM t_book_progress ")
    List<BookProgress> getAllBookProgress();

    /** getAllBookProgress under the name the progress repository calls it by. */
    default List<BookProgress> getAllProgress() {
        return getAllBookProgress();
    }

    /** getBookProgress under the name the progress repository calls it by. */
    default BookProgress getProgress(String bookId, BookKind bookType) {
        return getBookProgress(bookId, bookType);
    }

    /**
     * Has no LIMIT, so with several matching rows only one is returned. Returns null when none
     * match.
     */
    @Query("SELECT * FROM t_book_progress WHERE book_id = :bookId AND book_type = :bookType")
    BookProgress getBookProgress(String bookId, BookKind bookType);

    /**
     * REPLACE overwrites existing progress with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertBookProgress(BookProgress... bookProgresses);
}
