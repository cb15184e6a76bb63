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

/**
 * Merges one save into the stored listen progress keyed by recordBookId, creating a new row when
 * none exists.
 */
public final class SaveProgressEmitter<T> implements SingleOnSubscribe<BookProgress> {
    public final String bookId;
    public final Integer videoPosition;
    public final String chapterId;
    public final String bookName;
    public final String coverUrl;
    public final int chapterIndex;
    public final boolean isLiveAudio;
    public final String recordBookId;
    public final long recordTime;
    public final GlobalPlayInfoRecorder recorder;
    public final boolean shouldAddToSheet;
    public final Float progress;
    public final Integer serialCount;

    public SaveProgressEmitter(String str, GlobalPlayInfoRecorder globalPlayInfoRecorder, String str2, String str3, long j, boolean z, String str4, String str5, Float f, Integer num, int i, Integer num2, boolean z2) {
        this.recordBookId = str;
        this.recorder = globalPlayInfoRecorder;
        this.bookId = str2;
        this.chapterId = str3;
        this.recordTime = j;
        this.shouldAddToSheet = z;
        this.bookName = str4;
        this.coverUrl = str5;
        this.progress = f;
        this.videoPosition = num;
        this.chapterIndex = i;
        this.serialCount = num2;
        this.isLiveAudio = z2;
    }

    @Override
    public final void subscribe(SingleEmitter<BookProgress> yVar) {
        Intrinsics.checkNotNullParameter(yVar, "it");
        DBManager.Companion companion = DBManager.Companion;
        BookProgress queryProgress = companion.queryProgress(AccountManager2.getInstance().getUserIdString(), this.recordBookId, BookKind.LISTEN);
        if (queryProgress == null) {
            queryProgress = new BookProgress(this.recordBookId, BookKind.LISTEN);
        }
        BookProgress bookProgress = queryProgress;
        String str = this.bookName;
        // Null or empty text fields and null numbers keep the stored value. A negative
        // chapterIndex and a serialCount of zero or less also leave the old value in place.
        if (!(str == null || str.length() == 0)) {
            bookProgress.bookName = this.bookName;
        }
        String str2 = this.chapterId;
        if (!(str2 == null || str2.length() == 0)) {
            bookProgress.chapterId = this.chapterId;
        }
        String str3 = this.coverUrl;
        if (!(str3 == null || str3.length() == 0)) {
            bookProgress.coverUrl = this.coverUrl;
        }
        Float f = this.progress;
        if (f != null) {
            bookProgress.ttsProgressRate = f.floatValue();
        }
        Integer num = this.videoPosition;
        if (num != null) {
            bookProgress.videoPosition = num.intValue();
        }
        int i = this.chapterIndex;
        if (i >= 0) {
            bookProgress.chapterIndex = i;
        }
        bookProgress.updateTime = System.currentTimeMillis();
        Integer num2 = this.serialCount;
        if (num2 != null && num2.intValue() > 0) {
            bookProgress.serialCount = this.serialCount;
        }
        // BookProgressEmitter reads this id to pick which book to play, so non-live saves must
        // clear it.
        if (this.isLiveAudio) {
            bookProgress.lastPlayLiveAudioId = this.bookId;
        } else {
            bookProgress.lastPlayLiveAudioId = null;
        }
        companion.insertProgresses(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(bookProgress));
        // Sent after the insert, so receivers read the new row.
        Intent intent = new Intent("action_progress_change");
        LocalBroadcastManager.getInstance(BaseApplication.getAppContext()).sendBroadcast(intent);
        GlobalPlayInfoRecorder globalPlayInfoRecorder = this.recorder;
        // The throttle state takes the elapsed time captured when the save was requested, not the
        // time it finished.
        globalPlayInfoRecorder.lastBookId = this.bookId;
        globalPlayInfoRecorder.lastChapterId = this.chapterId;
        globalPlayInfoRecorder.lastSaveTime = this.recordTime;
        // The list refresh and widget update run only for forced saves: a new book or chapter, or
        // the caller's force flag.
        if (this.shouldAddToSheet) {
            ReadProgressRepository.getInstance().refresh();
            AppWidgetHelper.getInstance().updateProgress(bookProgress);
        }
        ((io.reactivex.SingleEmitter) yVar).onSuccess(bookProgress);
    }
}
