/*
 * Room entity for t_comic_chapter_download_status, keyed by chapter id and resolution id so that a
 * chapter keeps one status row per resolution. notDownloadUrls is a List column, which Room can
 * store only through a registered type converter.
 */
package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.List;

@Entity(primaryKeys = {"chapter_id", "resolution_id"}, tableName = "t_comic_chapter_download_status")
public final class ComicChapterDownloadStatus {
    @ColumnInfo(name = "chapter_id")
    public String chapterId = "";

    @ColumnInfo(name = "status")
    public int status;

    @ColumnInfo(name = "resolution_id")
    public int resolutionId;

    @ColumnInfo(name = "book_id")
    public String bookId = "";

    @ColumnInfo(name = "not_download_urls")
    public List<String> notDownloadUrls;

    @ColumnInfo(name = "download_size")
    public int downloadSize;

    public final void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public final void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
