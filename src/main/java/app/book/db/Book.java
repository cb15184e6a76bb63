/*
 * Maps one book to a row of the t_book table, keyed by bookId, and fills it from the server's
 * ApiBookInfo. fromApiInfo builds a new row and hands the copying to applyApiInfo, which can also
 * refresh an existing row in place. fromApiInfo then copies serialCount into lastSerialCount, a
 * step applyApiInfo never repeats, so later refreshes can leave the two counts apart. Numbers and
 * flags arrive as text and are converted on the way in. Identity rests on the id alone: equals and
 * hashCode ignore every other field.
 */
package app.book.db;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import app.book.model.BookCategory;
import app.image.JsonUtils;

import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import java.util.Arrays;

@Entity(tableName = "t_book")
public class Book {


    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "book_id")
    final public String bookId;

    @ColumnInfo(name = "create_time")
    public long createTime = System.currentTimeMillis();

    @ColumnInfo(name = "update_time")
    public long updateTime;//最后更新时间

    @ColumnInfo(name = "name")
    public String bookName; //书名

    @ColumnInfo(name = "cover_url")
    public String coverUrl; //封面图

    @ColumnInfo(name = "listen_bookshelf_name")
    public String listenBookshelfName; //听书架推荐书名

    @ColumnInfo(name = "serial_count")
    public String serialCount; //总章节数

    @ColumnInfo(name = "last_serial_count")
    public String lastSerialCount; //创建时从 serialCount 复制

    @ColumnInfo(name = "has_latest_catalog")
    public boolean hasLatestCatalog;

    /**
     * 连载状态
     */
    @ColumnInfo(name = "is_finish")
    public boolean isFinish;//自身状态

    @ColumnInfo(name = "author")
    public String author;  // 作者

    @ColumnInfo(name = "genre_type")
    public int genreType;

    @ColumnInfo(name = "tts_status")
    public int ttsStatus;

    @ColumnInfo(name = "update_status")
    public String updateStatus;

    @ColumnInfo(name = "show_creation_status")
    public String showCreationStatus;

    @ColumnInfo(name = "is_exclusive")
    public boolean isExclusive;

    @ColumnInfo(name = "recommend_info")
    public String recommendInfo;

    @ColumnInfo(name = "recommend_group_id")
    public String recommendGroupId;

    @ColumnInfo(name = "book_status")
    public String bookStatus;

    @ColumnInfo(name = "last_chapter_title")
    public String lastChapterTitle;

    @ColumnInfo(name = "last_chapter_update_time")
    public String lastChapterUpdateTime;

    /**
     * Default that stays in place whenever the API sends a null or empty language; see
     * applyApiInfo.
     */
    @ColumnInfo(name = "language")
    public String language = "id";

    @ColumnInfo(name = "filtered_by_age_gate")
    public boolean filteredByPelneFen = false;

    @ColumnInfo(name = "category_info")
    public String categoryInfo;

    /**
     * Holds the numeric BookCategory value and decides which of relatedLiveAudioIds and
     * relatedNovelId applyApiInfo fills.
     */
    @ColumnInfo(name = "genre")
    public int genre;

    @ColumnInfo(name = "novel_text_type")
    public int novelTextType;

    @ColumnInfo(name = "comic_show_type")
    public String comicShowType;

    @ColumnInfo(name = "publish_frequency")
    public String publishFrequency;

    @ColumnInfo(name = "last_publish_time")
    public String lastPublishTime;

    @ColumnInfo(name = "last_chapter_first_pass_time")
    public String lastChapterFirstPassTime;

    @ColumnInfo(name = "last_chapter_index")
    public String lastChapterIndex;

    /**
     * novel 书籍关联的边看边听书籍id
     */
    @ColumnInfo(name = "related_live_audio_ids")
    public String relatedLiveAudioIds;

    /**
     * 边看边听书籍关联的 novel 书籍id
     */
    @ColumnInfo(name = "related_novel_id")
    public String relatedNovelId;

    @ColumnInfo(name = "first_chapter_item_id")
    public String firstChapterItemId;

    @ColumnInfo(name = "tts_availability")
    public String ttsAvailability;


    @ColumnInfo(name = "last_tts_chapter_index")
    public String lastTtsChapterIndex;


    /** Where a book added offline came from; kept with the row in memory, not stored. */
    @Ignore
    public int bookSource;

    /**
     * Leaves every column except bookId, createTime and language at its Java default until a
     * caller or applyApiInfo fills it.
     */
    public Book(@NonNull String bookId) {
        this.bookId = bookId;
    }

    /**
     * A null source gives null back instead of throwing.
     */
    public static Book fromApiInfo(ApiBookInfo src) {

        if (src == null) {
            return null;
        }
        Book b = new Book(src.id);
        applyApiInfo(b, src);
        // Runs after applyApiInfo so the copy sees the freshly set serialCount, so a new book
        // starts with both counts equal, for example "120" and "120".
        b.lastSerialCount = b.serialCount;
        return b;
    }

    /**
     * Overwrites dest in place from src and stamps updateTime with the current time. Unlike
     * fromApiInfo it does no null check on src, so src must be non-null. lastSerialCount,
     * createTime, hasLatestCatalog and bookSource are left as they were.
     */
    public static void applyApiInfo(Book dest, ApiBookInfo src) {
        dest.author = src.author;
        dest.bookName = src.name;
        dest.listenBookshelfName = src.listenBookshelfName;
        dest.coverUrl = src.thumbUrl;
        dest.updateTime = System.currentTimeMillis();
        // isFinish is true only when creationStatus is exactly "0"; "1", null or any other text
        // gives false.
        dest.isFinish = "0".equals(src.creationStatus);
        dest.updateStatus = src.updateStatus;
        dest.serialCount = src.serialCount;
        // Text numbers go through AppUtils.parseIntOr with a fallback argument: 0 here and for
        // ttsStatus, NOVEL's value for genre, and -1 for novelTextType.
        dest.genreType = AppUtils.parseIntOr(src.genreType, 0);
        dest.ttsStatus = AppUtils.parseIntOr(src.ttsStatus, 0);
        // This flag and filteredByPelneFen are true only for exactly "1"; null or anything else
        // gives false.
        dest.isExclusive = "1".equals(src.exclusive);
        dest.recommendInfo = src.recommendInfo;
        dest.recommendGroupId = src.recommendGroupId;
        dest.bookStatus = src.bookStatus;
        dest.lastChapterTitle = src.lastChapterTitle;
        dest.lastChapterUpdateTime = src.lastChapterUpdateTime;
        // An empty or null language keeps the current value, which is "id" for a new Book, rather
        // than blanking it.
        if (!TextUtils.isEmpty(src.language)) {
            dest.language = src.language;
        }
        dest.filteredByPelneFen = "1".equals(src.filteredByPelneFen);
        dest.categoryInfo = src.categoryInfo;
        // When parsing yields null, showCreationStatus keeps whatever dest already held instead of
        // being cleared.
        ShowCreationStatusV2 showCreationStatusV2 = JsonUtils.fromJsonOptimized(src.showCreationStatusV2, ShowCreationStatusV2.class);
        if (showCreationStatusV2 != null) {
            dest.showCreationStatus = showCreationStatusV2.otherScene;
        }
        dest.genre = AppUtils.parseIntOr(src.genre, BookCategory.NOVEL.getValue());
        // At most one related-id field is written, chosen by genre. A NOVEL row with non-empty
        // relatedAudioBookids gets relatedLiveAudioIds, and a LIVE_AUDIO row with non-empty
        // relatedNovelBookid gets relatedNovelId. In every other case both fields keep their
        // previous values, so a refresh never clears an existing link.
        if (dest.genre == BookCategory.NOVEL.getValue() && !TextUtils.isEmpty(src.relatedAudioBookids)) {
            dest.relatedLiveAudioIds = src.relatedAudioBookids;
        } else if (dest.genre == BookCategory.LIVE_AUDIO.getValue() && !TextUtils.isEmpty(src.relatedNovelBookid)) {
            dest.relatedNovelId = src.relatedNovelBookid;
        }
        dest.novelTextType = AppUtils.parseIntOr(src.novelTextType, -1);
        dest.comicShowType = src.comicShowType;
        dest.lastPublishTime = src.lastPublishTime;
        dest.publishFrequency = src.publishFrequency;
        dest.lastChapterFirstPassTime = src.lastChapterFirstPassTime;
        dest.lastChapterIndex = src.lastChapterIndex;
        dest.lastTtsChapterIndex = src.lastTtsChapterIndex;
        dest.firstChapterItemId = src.firstChapterItemId;
        dest.ttsAvailability = src.ttsAvailability;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals a plain Book.
        if (obj == null || Book.class != obj.getClass()) {
            return false;
        }
        Book book = (Book) obj;
        return bookId.equals(book.bookId);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + bookId.hashCode(), which depends only on bookId,
        // matching equals.
        return Arrays.hashCode(new String[]{bookId});
    }

    @Override
    public String toString() {
        return "Book{" +
                "author='" + author + '\'' +
                ", bookId='" + bookId + '\'' +
                ", bookName='" + bookName + '\'' +
                ", listenBookshelfName='" + listenBookshelfName + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", createTime=" + createTime +
                ", genreType=" + genreType +
                ", isFinish=" + isFinish +
                ", lastSerialCount='" + lastSerialCount + '\'' +
                ", serialCount='" + serialCount + '\'' +
                ", ttsStatus=" + ttsStatus +
                ", updateStatus='" + updateStatus + '\'' +
                ", updateTime=" + updateTime +
                ", isExclusive=" + isExclusive +
                ", recommendInfo='" + recommendInfo + '\'' +
                ", recommendGroupId='" + recommendGroupId + '\'' +
                ", bookStatus='" + bookStatus + '\'' +
                ", lastChapterTitle='" + lastChapterTitle + '\'' +
                ", lastChapterUpdateTime='" + lastChapterUpdateTime + '\'' +
                ", language='" + language + '\'' +
                ", filteredByPelneFen=" + filteredByPelneFen +
                ", categoryInfo='" + categoryInfo + '\'' +
                ", showCreationStatus='" + showCreationStatus + '\'' +
                ", genre=" + genre +
                ", novelTextType=" + novelTextType +
                ", comicShowType='" + comicShowType + '\'' +
                ", publishFrequency=" + publishFrequency +
                ", lastPublishTime='" + lastPublishTime + '\'' +
                ", lastChapterFirstPassTime=" + lastChapterFirstPassTime +
                ", hasLatestCatalog=" + hasLatestCatalog +
                ", lastChapterIndex=" + lastChapterIndex +
                ", firstChapterItemId=" + firstChapterItemId +
                ", relatedLiveAudioIds=" + relatedLiveAudioIds +
                ", relatedNovelId=" + relatedNovelId +
                '}';
    }
}
