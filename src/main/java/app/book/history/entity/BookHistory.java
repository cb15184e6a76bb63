/*
 * Holds one book history record whose fields Room maps to the named columns, and converts it into
 * an ApiBookInfo for the API model. Equality and hashing both rest only on bookId and bookType, so
 * two records with the same pair count as one entry even when every other column differs. toString
 * renders most of the columns as a single line of name=value pairs.
 */
package app.book.history.entity;

import androidx.room.ColumnInfo;

import app.book.model.BookKind;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

public class BookHistory {

    @ColumnInfo(name = "author")
    public String author;
    @ColumnInfo(name = "book_id")
    public String bookId;
    @ColumnInfo(name = "add_type")
    public int addType;
    @ColumnInfo(name = "book_type")
    public BookKind bookType;
    @ColumnInfo(name = "name")
    public String bookName;
    @ColumnInfo(name = "listen_bookshelf_name")
    public String listenBookshelfName;
    @ColumnInfo(name = "cover_url")
    public String coverUrl;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @ColumnInfo(name = "genre_type")
    public int genreType;
    @ColumnInfo(name = "is_finish")
    public boolean isFinish;
    @ColumnInfo(name = "last_serial_count")
    public String lastSerialCount;
    @ColumnInfo(name = "serial_count")
    public String serialCount;
    @ColumnInfo(name = "tts_status")
    public int ttsStatus;
    @ColumnInfo(name = "update_status")
    public String updateStatus;
    @ColumnInfo(name = "update_time")
    public long updateTime;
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
    @ColumnInfo(name = "pool_id")
    public long poolId;
    /**
     * Defaults to false, so a record built in code is unfiltered until set; the Java name differs
     * from its column name filtered_by_age_gate.
     */
    @ColumnInfo(name = "filtered_by_age_gate")
    public boolean filteredByPelneFen = false;


    @ColumnInfo(name = "category_info")
    public String categoryInfo;
    @ColumnInfo(name = "show_creation_status")
    public String showCreationStatus;
    @ColumnInfo(name = "genre")
    public int genre;
    @ColumnInfo(name = "last_chapter_index")
    public String lastChapterIndex;

    @ColumnInfo(name = "language")
    public String language;
    @ColumnInfo(name = "first_chapter_item_id")
    public String firstChapterItemId;
    @ColumnInfo(name = "last_tts_chapter_index")
    public String lastTtsChapterIndex;
    @ColumnInfo(name = "tts_availability")
    public String ttsAvailability;

    /**
     * Copies identity, naming, status, category and cover fields into a new ApiBookInfo; int
     * fields become decimal strings, so a genre of 3 is sent as "3". Chapter, time and TTS columns
     * are not copied.
     */
    public ApiBookInfo toApiBookInfo() {
        ApiBookInfo apiBookInfo = new ApiBookInfo();
        apiBookInfo.id = bookId;
        apiBookInfo.name = bookName;
        apiBookInfo.bookStatus = bookStatus;
        apiBookInfo.author = author;
        apiBookInfo.genre = String.valueOf(genre);
        apiBookInfo.genreType = String.valueOf(genreType);
        // bookType is sent as its getValue() number, so this line needs bookType to be non-null.
        apiBookInfo.bookType = String.valueOf(bookType.getValue());
        apiBookInfo.serialCount = serialCount;
        apiBookInfo.genreType = String.valueOf(genreType);
        // The cover_url column is exposed to the API as thumbUrl.
        apiBookInfo.thumbUrl = coverUrl;
        apiBookInfo.recommendInfo = recommendInfo;
        apiBookInfo.categoryInfo = categoryInfo;
        return apiBookInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a BookHistory, which keeps equality symmetric.
        if (o == null || BookHistory.class != o.getClass())
            return false;
        BookHistory subscribeBook = (BookHistory) o;
        // Only bookId and bookType decide equality; bookId must be non-null here, and bookType is
        // compared by reference, so both records must hold the same BookKind instance.
        return this.bookId.equals(subscribeBook.bookId) && this.bookType == subscribeBook.bookType;
    }

    /**
     * Mixes the same two fields as equals so equal records hash alike: with getValue() 2 and a
     * bookId hash of 100, the result is 31 * (31 + 2) + 100 = 1123, and larger values wrap in int
     * arithmetic.
     */
    public int hashCode() {
        int result = 31 + this.bookType.getValue();
        result = 31 * result + this.bookId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The output is labelled RealBookHistory, and the fields follow declaration order up to
        // lastChapterIndex; null fields print as null.
        StringBuilder sb = new StringBuilder("RealBookHistory{").append("author='");
        sb.append(author).append('\'');
        sb.append(", bookId='").append(bookId).append('\'');
        sb.append(", addType=").append(addType);
        sb.append(", bookType=").append(bookType);
        sb.append(", bookName='").append(bookName).append('\'');
        sb.append(", listenBookshelfName='").append(listenBookshelfName).append('\'');
        sb.append(", coverUrl='").append(coverUrl).append('\'');
        sb.append(", createTime=").append(createTime);
        sb.append(", genreType=").append(genreType);
        sb.append(", isFinish=").append(isFinish);
        sb.append(", lastSerialCount='").append(lastSerialCount).append('\'');
        sb.append(", serialCount='").append(serialCount).append('\'');
        sb.append(", ttsStatus=").append(ttsStatus);
        sb.append(", updateStatus='").append(updateStatus).append('\'');
        sb.append(", updateTime=").append(updateTime);
        sb.append(", isExclusive=").append(isExclusive);
        sb.append(", recommendInfo='").append(recommendInfo).append('\'');
        sb.append(", recommendGroupId='").append(recommendGroupId).append('\'');
        sb.append(", bookStatus='").append(bookStatus).append('\'');
        sb.append(", lastChapterTitle='").append(lastChapterTitle).append('\'');
        sb.append(", lastChapterUpdateTime='").append(lastChapterUpdateTime).append('\'');
        sb.append(", poolId=").append(poolId);
        sb.append(", filteredByPelneFen=").append(filteredByPelneFen);
        sb.append(", categoryInfo='").append(categoryInfo).append('\'');
        sb.append(", showCreationStatus='").append(showCreationStatus).append('\'');
        sb.append(", genre=").append(genre);
        return sb.append(", lastChapterIndex=").append(lastChapterIndex).append('}')
                .toString();
    }

}
