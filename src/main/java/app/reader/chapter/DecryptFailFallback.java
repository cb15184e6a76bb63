/*
 * Recovery step for a local chapter whose decryption failed. It logs and reports the error, clears
 * the cached content on the local ChapterInfo and requests the chapter from the server again.
 * ChapterPersister then saves and decrypts the fetched chapter, and the resulting Single replaces
 * the failed one in ChapterContentLoader.
 */
package app.reader.chapter;

import android.util.Log;

import app.book.data.BookDataRepository;
import app.image.LogUtils2;
import com.fenrivel.novel.reader.data.ChapterInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DecryptFailFallback<T, R> implements Function {
    public final String bookId;
    public final ChapterInfo chapterInfo;
    public final String chapterId;
    public final boolean noNeedRichContent;
    public final ChapterInfoProvider provider;

    public DecryptFailFallback(ChapterInfo chapterInfo, ChapterInfoProvider provider, String bookId, String chapterId, boolean noNeedRichContent) {
        this.chapterInfo = chapterInfo;
        this.provider = provider;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.noNeedRichContent = noNeedRichContent;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object failure) {
        Throwable error = (Throwable) failure;
        Intrinsics.checkNotNullParameter(error, "it");
        LogUtils2.errorLogAlt("ChapterInfoProvider", "clear local cache and request server content for decrypt fail, local KeyVer = %s，error = %s", this.chapterInfo.key, Log.getStackTraceString(error));
        ChapterInfoProvider.reportContentError(this.provider, error, this.bookId);
        ChapterInfo chapterInfo = this.chapterInfo;
        // Clearing content and hasCompact empties the in-memory local copy whose content failed to
        // decrypt.
        chapterInfo.content = null;
        chapterInfo.hasCompact = false;
        BookDataRepository dataRepository = BookDataRepository.INSTANCE;
        // The false argument and noNeedRichContent match the normal server path in
        // ChapterContentLoader, so the refetch asks for the same form of content.
        return BookDataRepository.getInstance().getServerChapterInfo2(this.bookId, this.chapterId, false, this.noNeedRichContent).flatMap(new ChapterPersister<>(this.provider));
    }
}
