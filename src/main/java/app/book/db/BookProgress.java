/*
 * Keeps where a reader stopped in a book, in t_book_progress: chapter id, index and title, page,
 * fraction read, media position and tts fraction, along with the book's name, cover, status, genre
 * and serial count. Rows are keyed by book id together with BookKind, so one book keeps a separate
 * progress per kind. getCurrentProgress turns the zero-based chapterIndex into a count on the same
 * scale as serialCount. getBookStatus and getGenreType expose status and genre under other names.
 */
package app.book.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import app.book.model.BookKind;

@Entity(tableName = "t_book_progress", primaryKeys = {"book_id", "book_type"})
public class BookProgress {
    /**
     * 当前阅读章节的ID
     */
    @ColumnInfo(name = "chapter_id")
    public String chapterId;

    /**
     * the index of the current reading chapter.
     */
    @ColumnInfo(name = "chapter_index")
    public int chapterIndex;

    /** Chapters read so far, on the scale of the book's serial count: chapterIndex + 1. */
    public int getCurrentProgress() {
        // On the first chapter, index 0, this returns 1; index 9 returns 10, which can be set
        // against a serialCount such as 40.
        return chapterIndex + 1;
    }

    /**
     * 当前阅读的章节标题
     */
    @ColumnInfo(name = "chapter_title")
    public String chapterTitle;

    /**
     * 保存已经阅读页码
     */
    @ColumnInfo(name = "page_index")
    public int pageIndex;

    /**
     * 阅读进度
     */
    @ColumnInfo(name = "progress_rate")
    public float progressRate;
    /**
     * audio video position
     */
    @ColumnInfo(name = "video_position")
    public long videoPosition;

    @ColumnInfo(name = "sync")
    public int sync;

    @ColumnInfo(name = "update_time")
    public long updateTime;

    @ColumnInfo(name = "cover_url")
    public String coverUrl;
    @ColumnInfo(name = "name")
    public String bookName;
    @ColumnInfo(name = "is_finish")
    public boolean isFinish;
    @ColumnInfo(name = "tts_progress_rate")
    public float ttsProgressRate;

    @NonNull
    @ColumnInfo(name = "book_id")
    public String bookId;

    @NonNull
    @ColumnInfo(name = "book_type")
    public BookKind bookType;

    @ColumnInfo(name = "book_status")
    public String status;

    @ColumnInfo(name = "genre")
    public int genre;

    /**
     * 边看边听的当前播放的audioId
     */
    @ColumnInfo(name = "last_play_live_audio_id")
    public String lastPlayLiveAudioId = null;

    // An int here, unlike the text serialCount in Book, and 0 until set.
    @ColumnInfo(name = "serial_count")
    public int serialCount = 0;

    // Ignored by Room and marked deprecated. It leaves bookId and bookType null even though both
    // are declared @NonNull and form the primary key, so callers must set them before saving.
    @Ignore
    @Deprecated
    public BookProgress() {
        //do nothing
    }

    // Room builds rows through this constructor, since the other two carry @Ignore, and then sets
    // every other column afterwards.
    public BookProgress(@NonNull String bookId,
                        @NonNull BookKind bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    // Sets the reading position in one call. videoPosition, coverUrl, bookName, isFinish,
    // ttsProgressRate, status, lastPlayLiveAudioId and serialCount keep their defaults.
    @Ignore
    public BookProgress(@NonNull String bookId,
                        @NonNull BookKind bookType,
                        String chapterId, int chapterIndex, String chapterTitle,
                        int pageIndex, int sync, long updateTime, float progressRate, int genre) {
        this.bookId = bookId;
        this.bookType = bookType;
        this.chapterId = chapterId;
        this.chapterIndex = chapterIndex;
        this.chapterTitle = chapterTitle;
        this.pageIndex = pageIndex;
        this.sync = sync;
        this.updateTime = updateTime;
        this.progressRate = progressRate;
        this.genre = genre;
    }

    @Override
    public String toString() {
        return "BookProgress{" +
                "chapterId='" + chapterId + '\'' +
                ", chapterIndex=" + chapterIndex +
                ", chapterTitle='" + chapterTitle + '\'' +
                ", pageIndex=" + pageIndex +
                ", progressRate=" + progressRate +
                ", videoPosition=" + videoPosition +
                ", sync=" + sync +
                ", updateTime=" + updateTime +
                ", coverUrl='" + coverUrl + '\'' +
                ", bookName='" + bookName + '\'' +
                ", isFinish=" + isFinish +
                ", bookId='" + bookId + '\'' +
                ", bookType=" + bookType +
                ", status='" + status + '\'' +
                ", genre=" + genre + '\'' +
                ", lastPlayLiveAudioId=" + lastPlayLiveAudioId +
                ", serialCount=" + serialCount +
                '}';
    }
    /** status and genre under the names the splash reads them by. */
    public String getBookStatus() {
        return status;
    }

    public int getGenreType() {
        return genre;
    }
}
