/*
 * Declares Room access to two underline tables, t_underline_temp and t_underline_remote. It offers
 * list-based inserts, updates and deletes, plus lookups and counts by book and chapter. Remote
 * rows carry an is_deleted flag: the chapter lookups and counts skip flagged rows, and
 * findDeletedRemote returns only flagged ones. The remote deletes by book or by chapter remove
 * rows whatever their flag.
 */
package app.book.shelf.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.book.db.RemoteUnderline;
import app.book.db.TempUnderline;

@Dao
public interface UnderlineDao {

    @Insert(onConflict = REPLACE)
    long[] insertTemp(List<TempUnderline> underlines);

    @Insert(onConflict = REPLACE)
    long[] insertRemote(List<RemoteUnderline> underlines);

    /**
     * Updates the existing rows matched by their primary key; a row with no match is left
     * untouched.
     */
    @Update
    void updateRemote(List<RemoteUnderline> underlines);

    @Query("SELECT * FROM t_underline_temp WHERE book_id = :bookId")
    List<TempUnderline> findTempByBookId(String bookId);

    @Query("SELECT * FROM t_underline_temp")
    List<TempUnderline> getAllTemp();

    @Query("SELECT * FROM t_underline_remote WHERE book_id = :bookId")
    List<RemoteUnderline> findRemoteByBookId(String bookId);

    /**
     * Temp rows have no is_deleted filter, unlike the remote lookup below.
     */
    @Query("SELECT * FROM t_underline_temp WHERE chapter_id = :chapterId AND book_id = :bookId")
    List<TempUnderline> findTempByChapterAndBook(String chapterId, String bookId);

    @Query("SELECT * FROM t_underline_remote WHERE chapter_id = :chapterId AND book_id = :bookId AND is_deleted = 0")
    List<RemoteUnderline> findRemoteByChapterAndBook(String chapterId, String bookId);

    @Query("SELECT * FROM t_underline_remote WHERE is_deleted = 1")
    List<RemoteUnderline> findDeletedRemote();

    @Query("SELECT COUNT(*) FROM t_underline_temp WHERE chapter_id = :chapterId AND book_id = :bookId")
    int countTempByChapterAndBook(String chapterId, String bookId);

    @Query("SELECT COUNT(*) FROM t_underline_remote WHERE chapter_id = :chapterId AND book_id = :bookId AND is_deleted = 0")
    int countRemoteByChapterAndBook(String chapterId, String bookId);

    @Delete
    int deleteRemote(List<RemoteUnderline> underlines);

    /**
     * Removes the temp rows whose underline_temp_id is in the list and returns how many were
     * removed.
     */
    @Query("DELETE FROM t_underline_temp WHERE underline_temp_id IN (:ids)")
    int deleteTempByIds(List<Long> ids);

    @Query("DELETE FROM t_underline_remote WHERE book_id = :bookId")
    void deleteRemoteByBookId(String bookId);

    @Query("DELETE FROM t_underline_remote WHERE chapter_id = :chapterId AND book_id = :bookId")
    void deleteRemoteByChapterAndBook(String chapterId, String bookId);
}
