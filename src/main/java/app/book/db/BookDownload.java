/*
 * Stores one row per book id in t_book_download, recording a download's type, status, total and
 * finished chapter counts, and timestamps.
 */
package app.book.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_book_download")
public final class BookDownload {
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    public String bookId;

    @ColumnInfo(name = "book_type")
    public int bookType;

    @ColumnInfo(name = "download_status")
    public int downloadStatus;

    @ColumnInfo(name = "total_chapter_size")
    public int totalChapterSize;

    @ColumnInfo(name = "finished_chapter_size")
    public int finishedChapterSize;

    @ColumnInfo(name = "create_time")
    public long createTime;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    public BookDownload(String bookId) {
        this.bookId = bookId;
    }

    @Ignore
    public BookDownload() {
        this("");
    }
}
