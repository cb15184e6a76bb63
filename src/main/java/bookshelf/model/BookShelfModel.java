/*
 * A book shelf entry built on the BookBase fields, with shelf-only fields and accessor pairs that
 * expose inherited fields under other names; for example, getPercent reads rating and
 * getDownloadStatus reads chapterCount. load derives wordCount, pageSize and pageLimit from the
 * book type, category, download and finished flags and progress rating. toString prints fields in
 * a fixed order under the labels written in its literals. The two-argument constructor passes a
 * null map and a zero mask.
 */
package bookshelf.model;

import app.book.model.BookBase;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.util2.AppUtils;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import java.util.Map;

public final class BookShelfModel extends BookBase {

    public int addType;
    public int progressChapterIndex;
    public final Map<String, String> extras;
    public long poolId;

    public BookShelfModel(String bookId, BookKind bookType, Map map, int i) {
        super(bookId, bookType);
        // Extras come from the shared manager config only when bit 4 of the mask is set. Otherwise
        // extras is the passed map, which may be null, so readers must handle null.
        this.extras = (i & 4) != 0 ? BookShelfManager.getConfig().defaultExtras : map;
    }

    /**
     * A mask of 0 leaves bit 4 clear, so extras is null for entries made this way.
     */
    public BookShelfModel(String bookId, BookKind bookType) {
        this(bookId, bookType, null, 0);
    }

    @Override // app.book.model.BookBase
    public void load() {
        // A null rating counts as progress 0, which falls in the last bracket below and gives 23.
        Float rating = this.rating;
        float progress = rating != null ? rating.floatValue() : 0.0f;
        boolean isDownloaded = this.isDownloaded;
        boolean isFinished = this.isFinished;
        int category = this.bookCategory;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "data");
        // Listen books get 3 whatever their category; other books get 2 for comic, 4 for short
        // video and 1 otherwise.
        if (this.bookType == BookKind.LISTEN) {
            this.wordCount = 3;
        } else {
            this.wordCount = (category == BookCategory.COMIC.getValue()) ? 2 : (category == BookCategory.SHORT_VIDEO.getValue()) ? 4 : 1;
        }
        // The download flag is checked before the finished flag, so a book that is both downloaded
        // and finished gets 13.
        this.pageSize = isDownloaded ? 13 : isFinished ? 11 : 12;
        // Each bracket includes its lower edge: 0.9 gives 21, 0.5 gives 22 and 0.49 gives 23.
        if (progress >= 0.9f) {
            this.pageLimit = 21;
        } else if (progress >= 0.5f) {
            this.pageLimit = 22;
        } else {
            this.pageLimit = 23;
        }
    }

    public String pt;
    public int readChapterIndex;
    public int updateChapterIndex;
    public boolean hasUpdate;
    public long readUpdateTime;
    public boolean hasAppCpp;
    public int contentType;
    public String updateChapterTypeContent;
    public String serverLabelTag;
    public String serverLabelDesc;
    public String audioThumbUri;
    /** The book's serial status, its listen availability and its first chapter, as the book entity stores them. */
    public String status;
    public String ttsAvailability;
    public String firstChapterId;

    // The shelf builder's names for the fields above, as toString labels them.
    public int getOriginConfig() {
        return bookCategory;
    }

    public void setOriginConfig(int genre) {
        this.bookCategory = genre;
    }

    /**
     * Shares updateTime with toString's updateTime entry, so setting one changes both.
     */
    public long getLastScanReadTimeStamp() {
        return updateTime;
    }

    public void setLastScanReadTimeStamp(long time) {
        this.updateTime = time;
    }

    /**
     * Backed by bookVersion, which toString prints under serialCount.
     */
    public int getLastScanReadChapterIndex() {
        return bookVersion;
    }

    public void setLastScanReadChapterIndex(int serialCount) {
        this.bookVersion = serialCount;
    }

    /**
     * Returns the rating object itself, possibly null; load reads the same field as progress.
     */
    public Float getPercent() {
        return rating;
    }

    public void setPercent(Float progressRate) {
        this.rating = progressRate;
    }

    /**
     * Backed by author, which toString prints under bookStatus.
     */
    public String getBookStatus() {
        return author;
    }

    public void setBookStatus(String bookStatus) {
        this.author = bookStatus;
    }

    /**
     * Backed by chapterCount, which toString prints under downloadStatus.
     */
    public int getDownloadStatus() {
        return chapterCount;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.chapterCount = downloadStatus;
    }

    /**
     * Same flag as isDownloaded, so setting it to true makes load pick 13 for pageSize.
     */
    public boolean isBookDownloadable() {
        return isDownloaded;
    }

    public void setBookDownloadable(boolean downloadable) {
        this.isDownloaded = downloadable;
    }

    /**
     * Returns this book's single bookId string.
     */
    public String getBookIdList() {
        return bookId;
    }

    /**
     * Stores the content as given, with no check for null.
     */
    public void updateChapterTypeContentInfo(String content) {
        this.updateChapterTypeContent = content;
    }

    public void setServerLabelTagList(String tags) {
        this.serverLabelTag = tags;
    }

    public void setServerLabelDescList(String desc) {
        this.serverLabelDesc = desc;
    }

    @Override
    public String toString() {
        // Each label is followed by whatever is appended next: the bookStatus label prints author,
        // the genre label prints bookCategory, and the lastChapterTitle and lastChapterUpdateTime
        // labels always print null.
        StringBuilder builder = AppUtils.newBuilder("BookShelfModel(bookId='");
        builder.append(this.bookId);
        builder.append("', bookType=");
        builder.append(this.bookType);
        builder.append(", author=");
        builder.append(this.tags);
        builder.append(", bookName=");
        builder.append(this.lastChapterId);
        builder.append(", coverUrl=");
        builder.append(this.lastChapterTitle);
        builder.append(", hasUpdate=$\u00a0\u00a0hasUpdate, serialCount=");
        builder.append(this.bookVersion);
        builder.append(", addType=");
        builder.append(this.addType);
        builder.append(", lastChapterTitle=");
        builder.append((String) null);
        builder.append(", lastChapterUpdateTime=");
        builder.append((String) null);
        builder.append(", bookStatus=");
        builder.append(this.author);
        builder.append(", updateTime=");
        builder.append(this.updateTime);
        builder.append(", isFinished=");
        builder.append(this.isFinished);
        builder.append(",  progressRate=");
        builder.append(this.rating);
        builder.append(", progressChapterIndex=");
        builder.append(this.progressChapterIndex);
        builder.append(", poolId=");
        builder.append(this.poolId);
        builder.append(", filteredByPelneFen=");
        builder.append(this.isOnShelf);
        builder.append(", genre=");
        builder.append(this.bookCategory);
        builder.append(", downloadStatus=");
        builder.append(this.chapterCount);
        builder.append(", categoryInfo=");
        builder.append(this.language);
        builder.append(", lastChapterIndex=");
        builder.append(this.title);
        builder.append(", language=");
        builder.append(this.coverUrl);
        builder.append(", firstChapterId=");
        return AppUtils.appendToString(builder, this.firstChapterId, ')');
    }
}
