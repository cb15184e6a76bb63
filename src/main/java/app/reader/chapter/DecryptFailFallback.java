package app.reader.chapter;

import android.util.Log;

import app.book.data.BookDataRepository;
import app.image.LogUtils2;
import com.fenrivel.novel.reader.data.ChapterInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Recovers from a failed decrypt of the local copy: reports the error, drops the cached content,
 * refetches from the server and saves the new copy before decrypting it.
 */
public final class DecryptFailFallback<T, R> implements Function {
    public final String bookId;
    public final ChapterInfo chapterInfo;
    public final String chapterId;
    public final boolean noNeedRichContent;
    public final ChapterInfoProvider provider;

    public DecryptFailFallback(ChapterInfo chapterInfo2, ChapterInfoProvider chapterInfoProvider, String str, String str2, boolean z2) {
        this.chapterInfo = chapterInfo2;
        this.provider = chapterInfoProvider;
        this.bookId = str;
        this.chapterId = str2;
        this.noNeedRichContent = z2;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        Throwable th2 = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th2, "it");
        LogUtils2.errorLogAlt("ChapterInfoProvider", "clear local cache and request server content for decrypt fail, local KeyVer = %s，error = %s", this.chapterInfo.key, Log.getStackTraceString(th2));
        ChapterInfoProvider.reportContentError(this.provider, th2, this.bookId);
        ChapterInfo chapterInfo = this.chapterInfo;
        // Content and compact flag are cleared on the shared object so the stale copy is not used
        // again.
        chapterInfo.content = null;
        chapterInfo.hasCompact = false;
        BookDataRepository file = BookDataRepository.INSTANCE;
        return BookDataRepository.getInstance().getServerChapterInfo2(this.bookId, this.chapterId, false, this.noNeedRichContent).flatMap(new ChapterPersister<>(this.provider));
    }
}
