package app.anim.margin;

import app.book.db.BookProgress;
import app.book.model.BookBase;
import app.book.model.BookCategory;
import app.book.model.BookKind;

import kotlin.jvm.internal.Intrinsics;

public final class BookHistoryItem extends BookBase {
    public long poolId;
    /** How often the mine page's history row has bound this item's cover. */
    public int bindCount;
    public String note;
    public boolean marked;
    public int order;
    public BookKind historyBookType;
    public BookProgress bookProgress;
    public String label;
    /** Set when the book has new chapters since it was read; the mine page clears it on BookHasUpdateEvent. */
    public boolean hasUpdate;
    /** The book's update status and whether it is age-gated, as the server's history gives them. */
    public String updateStatus;
    public boolean filteredByPelneFen;
    /** bookProgress and historyBookType under the names the history list and shelf read them by. */
    public final BookProgress progress;
    public final BookKind bookType2;

    public BookHistoryItem(String bookId, BookKind historyBookType, BookProgress bookProgress) {
        super(bookId, historyBookType);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(historyBookType, "historyBookType");
        Intrinsics.checkNotNullParameter(bookProgress, "bookProgress");
        this.historyBookType = historyBookType;
        this.bookProgress = bookProgress;
        this.progress = bookProgress;
        this.bookType2 = historyBookType;
        // The label starts as an empty string rather than null, and setLabel rejects null.
        this.label = "";
        // This must run last, because it copies from the bookProgress assigned just above and then
        // recomputes the tags.
        updateFields();
    }

    // What the history card shows beside the title (the last listened chapter), its second title
    // (the creation status), whether it is pinned, and whether it can be read aloud.
    public String extraInfo = "";
    public String title2;
    public boolean isPinned;
    public String ttsAvailability;

    /** The serial count the reader had seen, set by the history mappers. */
    public int itemType;
    /** Whether the card's show event was already reported. */
    public boolean hasShown;

    // The history list's names for the fields the mappers fill (as ContinueReadHelper fills them).
    public String getBookStatus() {
        return title2;
    }

    public String getTtsStatus() {
        return ttsAvailability;
    }

    public boolean isUnavailable() {
        return isOnShelf;
    }

    public final void setExtraInfo(String extraInfo) {
        Intrinsics.checkNotNullParameter(extraInfo, "<set-?>");
        this.extraInfo = extraInfo;
    }

    /** Copies the fields from bookProgress again, as updateFields does. */
    public final void loadFromProgress() {
        updateFields();
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    // 计算上报用的类型、状态和进度分档
    @Override
    public void load() {
        BookProgress progress = this.bookProgress;
        float rate = progress.progressRate;
        int i = 1;
        // A progressRate that is not positive (including NaN) is estimated from chapter position
        // instead. For example, chapterIndex 4 with bookVersion 10 gives 5 / 10 = 0.5.
        if (!(rate > 0.0F)) {
            rate = (float) (progress.chapterIndex + 1) / this.bookVersion;
        }
        boolean downloaded = this.isDownloaded;
        boolean bookFinished = progress.isFinish;
        int genre = progress.genre;
        Intrinsics.checkNotNullParameter(this, "data");
        // Listen books get type 3 whatever their genre. Comic gives 2, short video gives 4, and
        // anything else keeps 1.
        if (this.bookType == BookKind.LISTEN) {
            i = 3;
        } else if (genre == BookCategory.COMIC.getValue()) {
            i = 2;
        } else if (genre == BookCategory.SHORT_VIDEO.getValue()) {
            i = 4;
        }
        this.wordCount = i;
        // Downloaded takes precedence over finished: downloaded gives 13, finished but not
        // downloaded gives 11, otherwise 12.
        if (downloaded) {
            this.pageSize = 13;
        } else if (bookFinished) {
            this.pageSize = 11;
        } else {
            this.pageSize = 12;
        }
        // Progress bands are: at least 0.9 gives 21, at least 0.5 gives 22, otherwise 23. So
        // exactly 0.5 gives 22.
        if (rate >= 0.9F) {
            this.pageLimit = 21;
        } else if (rate >= 0.5F) {
            this.pageLimit = 22;
        } else {
            this.pageLimit = 23;
        }
    }

    public final void updateFields() {
        this.bookName = this.bookProgress.bookName;
        this.coverUrl = this.bookProgress.coverUrl;
        this.finished = this.bookProgress.isFinish;
        this.progressRate = this.bookProgress.progressRate;
        float ttsProgressRate = this.bookProgress.ttsProgressRate;
        this.updateTime = this.bookProgress.updateTime;
        this.bookCategory = this.bookProgress.genre;
        String liveAudioId = this.bookProgress.lastPlayLiveAudioId;
        // bookVersion is replaced by serialCount only when a live audio id is present. Otherwise
        // it keeps its current value, which updateTags then divides by.
        if (liveAudioId != null && liveAudioId.length() != 0) {
            this.bookVersion = this.bookProgress.serialCount;
        }
        // Tags are recomputed after the copy so they reflect the fresh progress values.
        load();
    }
}
