/*
 * Writes one listen-progress save when its Single is subscribed, which
 * GlobalPlayInfoRecorder.saveBookProgress$default does on the io scheduler. It loads the stored
 * LISTEN progress for recordBookId or starts a new row, and overlays only the values that were
 * supplied. It then stamps the update time, records or clears the last played live audio id, and
 * inserts the row. After that it broadcasts a progress change locally and updates the recorder's
 * throttle state. For forced saves it also refreshes the progress repository and the widget, and
 * then it emits the saved row.
 */
package app.audio.livecatalog;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountManager2;
import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;

import appwidget.AppWidgetHelper;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.DBManager;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class SaveProgressEmitter<T> implements SingleOnSubscribe<BookProgress> {
    public final String bookId;
    public final Integer videoPosition;
    public final String chapterId;
    public final String bookName;
    public final String coverUrl;
    public final int chapterIndex;
    public final boolean isLiveAudio;
    /**
     * Key of the progress row: the related novel id for live audio, otherwise the played book id.
     */
    public final String recordBookId;
    public final long recordTime;
    public final GlobalPlayInfoRecorder recorder;
    /**
     * The caller's forceSave decision: true for a new book or chapter, or for an explicit force.
     */
    public final boolean shouldAddToSheet;
    public final Float progress;
    public final Integer serialCount;

    public SaveProgressEmitter(String recordBookId, GlobalPlayInfoRecorder globalPlayInfoRecorder, String bookId, String chapterId, long recordTime, boolean shouldAddToSheet, String bookName, String coverUrl, Float progress, Integer videoPosition, int chapterIndex, Integer serialCount, boolean isLiveAudio) {
        this.recordBookId = recordBookId;
        this.recorder = globalPlayInfoRecorder;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.recordTime = recordTime;
        this.shouldAddToSheet = shouldAddToSheet;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
        this.progress = progress;
        this.videoPosition = videoPosition;
        this.chapterIndex = chapterIndex;
        this.serialCount = serialCount;
        this.isLiveAudio = isLiveAudio;
    }

    @Override
    public final void subscribe(SingleEmitter<BookProgress> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        DBManager.Companion companion = DBManager.Companion;
        BookProgress queryProgress = companion.queryProgress(AccountManager2.getInstance().getUserIdString(), this.recordBookId, BookKind.LISTEN);
        if (queryProgress == null) {
            queryProgress = new BookProgress(this.recordBookId, BookKind.LISTEN);
        }
        BookProgress bookProgress = queryProgress;
        // Null or empty strings, a null progress or video position, a negative chapter index and a
        // non-positive serial count all leave the stored value as it is; for example, chapterIndex
        // -1 keeps the saved index.
        String newBookName = this.bookName;
        if (!(newBookName == null || newBookName.length() == 0)) {
            bookProgress.bookName = this.bookName;
        }
        String newChapterId = this.chapterId;
        if (!(newChapterId == null || newChapterId.length() == 0)) {
            bookProgress.chapterId = this.chapterId;
        }
        String newCoverUrl = this.coverUrl;
        if (!(newCoverUrl == null || newCoverUrl.length() == 0)) {
            bookProgress.coverUrl = this.coverUrl;
        }
        Float newProgress = this.progress;
        if (newProgress != null) {
            bookProgress.ttsProgressRate = newProgress.floatValue();
        }
        Integer newVideoPosition = this.videoPosition;
        if (newVideoPosition != null) {
            bookProgress.videoPosition = newVideoPosition.intValue();
        }
        int newChapterIndex = this.chapterIndex;
        if (newChapterIndex >= 0) {
            bookProgress.chapterIndex = newChapterIndex;
        }
        bookProgress.updateTime = System.currentTimeMillis();
        Integer newSerialCount = this.serialCount;
        if (newSerialCount != null && newSerialCount.intValue() > 0) {
            bookProgress.serialCount = this.serialCount;
        }
        // BookProgressEmitter reads this back, so that it plays the live audio id instead of the
        // related novel id.
        if (this.isLiveAudio) {
            bookProgress.lastPlayLiveAudioId = this.bookId;
        } else {
            bookProgress.lastPlayLiveAudioId = null;
        }
        companion.insertProgresses(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(bookProgress));
        Intent intent = new Intent("action_progress_change");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        GlobalPlayInfoRecorder globalPlayInfoRecorder = this.recorder;
        // The throttle in saveBookProgress$default compares against these, so they change only
        // after the row is written.
        globalPlayInfoRecorder.lastBookId = this.bookId;
        globalPlayInfoRecorder.lastChapterId = this.chapterId;
        globalPlayInfoRecorder.lastSaveTime = this.recordTime;
        // Unforced saves of the same chapter skip the repository refresh and the widget update.
        if (this.shouldAddToSheet) {
            ReadProgressRepository.getInstance().refresh();
            AppWidgetHelper.getInstance().updateProgress(bookProgress);
        }
        emitter.onSuccess(bookProgress);
    }
}
