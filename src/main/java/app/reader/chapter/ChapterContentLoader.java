/*
 * Decides where a chapter's content comes from and returns an RxJava Single that yields the
 * decrypted ChapterInfo. It first reads the local copy and times and reports that read, then
 * checks a per-chapter force-update flag together with network availability. A non-empty local
 * copy is decrypted unless a forced refresh applies or the debug setting is on, and
 * DecryptFailFallback fetches from the server if that decryption fails. Otherwise the chapter is
 * fetched from the server, timed by ChapterLoadMapper and decrypted by ChapterMapper.
 */
package app.reader.chapter;

import android.os.SystemClock;
import android.text.TextUtils;

import app.book.data.BookDataRepository;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.network.NetworkUtils;
import app.reader.chapter2.ChapterStatusManager;
import app.reader.report.ReaderMonitor;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.reader.data.ChapterInfo;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.concurrent.Callable;

public final class ChapterContentLoader<V> implements Callable {
    public final String bookId;
    public final String chapterId;
    public final int mode;
    public final ChapterInfoProvider provider;

    public ChapterContentLoader(ChapterInfoProvider provider, String bookId, String chapterId, int mode) {
        this.provider = provider;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.mode = mode;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        long localStart = SystemClock.elapsedRealtime();
        ChapterInfo localChapter = this.provider.loadLocalChapter(this.bookId, this.chapterId, this.mode);
        LogUtils2.infoLogAlt("ChapterInfoProvider", "load local chapter content: %s, duration:%dms.", localChapter, Long.valueOf(SystemClock.elapsedRealtime() - localStart));
        ChapterInfoProvider.reportChapterDuration(this.provider, "reader_chapter_info_local_time", this.bookId, this.chapterId, localStart, this.mode);
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
        ChapterStatusManager statusManagerInstance = ChapterStatusManager.INSTANCE;
        ChapterStatusManager statusManager = ChapterStatusManager.getInstance();
        String flagBookId = this.bookId;
        String flagChapterId = this.chapterId;
        boolean isForceUpdate;
        // the force-update flag of a chapter is kept in its book's preferences
        if (!TextUtils.isEmpty(flagBookId) && !TextUtils.isEmpty(flagChapterId)) {
            isForceUpdate = ChapterStatusManager.getBookPreferences(statusManager, flagBookId, null, 2).getBoolean(flagChapterId, false);
            ChapterStatusManager.logger.log(4, "isForceUpdate, bookId:%s, chapterId:%s, forceUpdate:%b", flagBookId, flagChapterId, isForceUpdate);
        } else {
            isForceUpdate = false;
        }
        // A forced refresh applies only while the network is up, so with the flag set and no
        // connection a usable local copy is still read.
        boolean forceRefresh = isForceUpdate && isNetworkAvailable;
        LogUtils2.infoLogAlt("ChapterInfoProvider", "force refresh: %b,  current networkAvailable: %b", Boolean.valueOf(forceRefresh), Boolean.valueOf(isNetworkAvailable));
        // Mode 0 asks the server for content without rich content, and any other mode asks for it.
        boolean noNeedRichContent = this.mode == 0;
        // The local path needs a non-null chapter with non-empty content, for example, flag set
        // and network up makes forceRefresh true and skips even cached text.
        if (!forceRefresh && localChapter != null && !TextUtils.isEmpty(localChapter.content)) {
            DebugSettings debugSettings = DebugSettings.INSTANCE;
            // With chineseDebug on, the local copy is bypassed and the server path below runs
            // instead.
            if (!DebugSettings.getInstance().chineseDebug) {
                ReaderMonitor.INSTANCE.logReaderLoad(this.bookId, this.chapterId, true, this.provider.readerContext.extras);
                BookDataRepository dataRepository = BookDataRepository.INSTANCE;
                Single decrypted = BookDataRepository.getInstance().decryptChapter(localChapter);
                DecryptFailFallback fallback = new DecryptFailFallback<>(localChapter, this.provider, this.bookId, this.chapterId, noNeedRichContent);
                // SingleResumeNext switches to the fallback's Single when decryption errors, so a
                // local copy that cannot be decrypted leads to a server fetch rather than a failed
                // load.
                return new SingleResumeNext<>(decrypted, fallback);
            }
        }
        // A fresh start time is taken here so the server timing covers only the network fetch and
        // not the local read above.
        long serverStart = SystemClock.elapsedRealtime();
        LogUtils2.infoLogAlt("ChapterInfoProvider", "[fetchChapterData]getServerChapterInfo with noNeedRichContent = " + noNeedRichContent);
        BookDataRepository dataRepository = BookDataRepository.INSTANCE;
        return BookDataRepository.getInstance().getServerChapterInfo2(this.bookId, this.chapterId, false, noNeedRichContent).map(new ChapterLoadMapper(serverStart, this.provider, this.bookId, this.chapterId, this.mode)).flatMap(ChapterMapper.INSTANCE);
    }
}
