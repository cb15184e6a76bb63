/*
 * Answers whether a chapter is the book's last. If it is, the answer is the tip manager's
 * availability check for the context's book id; in every other case it is just(false).
 */
package app.reader.reload;

import app.reader.core.ReaderContext;
import app.view.factory.ViewProvider;
import prepare.ChapterNavigator;
import reader.ReaderClient;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * 检查是否为最后一章的类
 */
public final class LastChapterChecker implements ChapterBooleanSource {
    public final ReaderContext readerContext;

    public LastChapterChecker(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

    @Override
    public Single<Boolean> checkChapter(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Single<Boolean> checkAvailable;
        Single<Boolean> defaultResult = Single.just(false);
        Intrinsics.checkNotNullExpressionValue(defaultResult, "just(false)");
        // Any null along this path falls back to the same defaultResult: the reader client, its
        // navigator, the tip manager, or the Single returned by checkAvailable.
        ReaderClient readerClient = readerContext.bookInfo;
        if (readerClient != null) {
            ChapterNavigator chapterNavigator = readerClient.chapterNavigator;
            // A chapter counts as last when its index equals the chapter count minus one. For
            // example, with 12 chapters only index 11 passes.
            if (chapterNavigator != null && chapterNavigator.indexOfChapter(chapterId) == chapterNavigator.getChapterCount() - 1) {
                ReaderContext context = readerContext;
                ViewProvider tipManager = context.tipManager;
                if (tipManager != null && (checkAvailable = tipManager.checkAvailable(context.bookId)) != null) {
                    return checkAvailable;
                }
                return defaultResult;
            }
            return defaultResult;
        }
        return defaultResult;
    }
}
