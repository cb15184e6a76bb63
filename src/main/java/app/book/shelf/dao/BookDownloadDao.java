/*
 * Declares the Room operations on t_book_download. Inserts replace a row on conflict, a full read
 * is available, lookups go by book id with type or by download status, and given rows can be
 * deleted.
 */
package app.book.shelf.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.book.db.BookDownload;

/**
 * 下载记录dao
 */
@Dao
public interface BookDownloadDao {

    @Insert(onConflict = REPLACE)
    long[] insertBooks(BookDownload... books);

    @Query("SELECT * FROM t_book_download")
    List<BookDownload> getAll();

    /**
     * Returns null when no row matches both the id and the type.
     */
    @Query("SELECT * FROM t_book_download WHERE book_id = :bookid AND book_type = :bookType")
    BookDownload findByBookIdAndType(String bookid, int bookType);

    @Query("SELECT * FROM t_book_download WHERE download_status = :downloadStatus")
    List<BookDownload> findByDownloadStatus(int downloadStatus);

    @Delete
    int deleteBooks(BookDownload... books);
}
