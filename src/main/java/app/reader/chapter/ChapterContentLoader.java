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

/**
 * Picks the chapter source and returns a Single either way: the local copy if it has content and
 * no forced refresh applies, otherwise the server.
 */
public final class ChapterContentLoader<V> implements Callable {
    public final String bookId;
    public final String chapterId;
    public final int mode;
    public final ChapterInfoProvider provider;

    public ChapterContentLoader(ChapterInfoProvider chapterInfoProvider, String str, String str2, int i) {
        this.provider = chapterInfoProvider;
        this.bookId = str;
        this.chapterId = str2;
        this.mode = i;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        // This timer covers only the local read; the server path starts its own timer below.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ChapterInfo loadLocalChapter = this.provider.loadLocalChapter(this.bookId, this.chapterId, this.mode);
        LogUtils2.infoLogAlt("ChapterInfoProvider", "load local chapter content: %s, duration:%dms.", loadLocalChapter, Long.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime));
        ChapterInfoProvider.reportChapterDuration(this.provider, "reader_chapter_info_local_time", this.bookId, this.chapterId, elapsedRealtime, this.mode);
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
        ChapterStatusManager statusManagerInstance = ChapterStatusManager.INSTANCE;
        ChapterStatusManager statusManager = ChapterStatusManager.getInstance();
        String str5 = this.bookId;
        String str6 = this.chapterId;
        boolean isForceUpdate;
        // the force-update flag of a chapter is kept in its book's preferences
        if (!TextUtils.isEmpty(str5) && !TextUtils.isEmpty(str6)) {
            isForceUpdate = ChapterStatusManager.getBookPreferences(statusManager, str5, null, 2).getBoolean(str6, false);
            ChapterStatusManager.logger.log(4, "isForceUpdate, bookId:%s, chapterId:%s, forceUpdate:%b", str5, str6, isForceUpdate);
        } else {
            isForceUpdate = false;
        }
        // A forced update only applies with network; offline, a flagged chapter with local content
        // still reads from the local copy.
        boolean forceRefresh = isForceUpdate && isNetworkAvailable;
        LogUtils2.infoLogAlt("ChapterInfoProvider", "force refresh: %b,  current networkAvailable: %b", Boolean.valueOf(forceRefresh), Boolean.valueOf(isNetworkAvailable));
        // Mode 0 asks the server for the chapter without rich content; the decrypt fallback passes
        // the same flag on its refetch.
        boolean z3 = this.mode == 0;
        if (!forceRefresh && loadLocalChapter != null && !TextUtils.isEmpty(loadLocalChapter.content)) {
            DebugSettings debugSettings = DebugSettings.INSTANCE;
            // With the chineseDebug setting on, the local copy is skipped and the server is always
            // used.
            if (!DebugSettings.getInstance().chineseDebug) {
                ReaderMonitor.INSTANCE.logReaderLoad(this.bookId, this.chapterId, true, this.provider.readerContext.extras);
                BookDataRepository file2 = BookDataRepository.INSTANCE;
                Single decryptChapter = BookDataRepository.getInstance().decryptChapter(loadLocalChapter);
                DecryptFailFallback fallback = new DecryptFailFallback<>(loadLocalChapter, this.provider, this.bookId, this.chapterId, z3);
                // A decrypt error on the local copy switches to DecryptFailFallback instead of
                // failing the load.
                return new SingleResumeNext<>(decryptChapter, fallback);
            }
        }
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        LogUtils2.infoLogAlt("ChapterInfoProvider", "[fetchChapterData]getServerChapterInfo with noNeedRichContent = " + z3);
        BookDataRepository file = BookDataRepository.INSTANCE;
        // On the server path ChapterLoadMapper runs before decryption; only the local path has the
        // decrypt fallback.
        return BookDataRepository.getInstance().getServerChapterInfo2(this.bookId, this.chapterId, false, z3).map(new ChapterLoadMapper(elapsedRealtime2, this.provider, this.bookId, this.chapterId, this.mode)).flatMap(ChapterMapper.INSTANCE);
    }
}
