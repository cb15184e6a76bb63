/*
 * Room DAO over t_comic_chapter_download_status: reads filter by resolution id together with a
 * book or chapter, and writes insert or delete in bulk.
 */
package app.book.shelf.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.book.db.ComicChapterDownloadStatus;

/**
 * The comic chapters' download state, one row per chapter and resolution.
 */
@Dao
public interface ChapterDownloadStatusDao {

    @Query("SELECT * FROM t_comic_chapter_download_status WHERE resolution_id = :resolutionId")
    List<ComicChapterDownloadStatus> getByResolution(int resolutionId);

    @Query("SELECT * FROM t_comic_chapter_download_status WHERE book_id = :bookId AND resolution_id = :resolutionId")
    List<ComicChapterDownloadStatus> getByBookAndResolution(String bookId, int resolutionId);

    /**
     * Expects at most one match; the implementation returns the first row, or null when none
     * matches.
     */
    @Query("SELECT * FROM t_comic_chapter_download_status WHERE chapter_id = :chapterId AND resolution_id = :resolutionId")
    ComicChapterDownloadStatus queryChapterStatus(String chapterId, int resolutionId);

    /**
     * A row clashing with a stored one on a key replaces it.
     */
    @Insert(onConflict = REPLACE)
    void insertAll(ComicChapterDownloadStatus... statuses);

    @Query("DELETE FROM t_comic_chapter_download_status WHERE chapter_id IN (:chapterIds)")
    void deleteByChapterIds(String... chapterIds);

    /**
     * Clears the table for every book and resolution.
     */
    @Query("DELETE FROM t_comic_chapter_download_status")
    void deleteAll();
}
