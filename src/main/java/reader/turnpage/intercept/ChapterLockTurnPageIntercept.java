/*
 * Blocks a page turn when a highlight being added lies in a chapter that the chapter-lock ad
 * service reports as locked. highlight resolves the block's chapter id to its index and fetches
 * the book's reader context, then passes all three to the service. isEnabled echoes the flag set
 * by the last highlight call.
 */
package reader.turnpage.intercept;

import android.text.TextUtils;

import app.gecko.resource.ResourceUtils;
import reader.ReaderClient;
import app.reader.core.ReaderContext;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;
import app.reader.layout.ReaderViewUtils;

import com.fenrivel.novel.advert.chapterlockadapi.IChapterLockAdExhibitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * 章节锁翻页控制
 */
public final class ChapterLockTurnPageIntercept extends HighlightTrigger {

    public boolean intercepted;

    public ChapterLockTurnPageIntercept() {}

    @Override
    public boolean highlight(@NotNull ReaderClient client, @NotNull HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        intercepted = false;
        String chapterId = highlightResult.block.chapterId;
        // A null or empty chapter id leaves the turn allowed, with no chapter lookup.
        if (TextUtils.isEmpty(chapterId)) {
            return intercepted;
        }

        int chapterIndex = client.chapterProvider.getChapterIndex(chapterId);
        ReaderContext readerContext =ReaderViewUtils.getBookProvider(client).readerContext;
        // Only ADD results are checked; any other way leaves the flag false even inside a locked
        // chapter.
        if (highlightResult.way == HighlightResult.HighlightWay.ADD) {
            IChapterLockAdExhibitor exhibitor = (IChapterLockAdExhibitor) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterLockAdExhibitor.class));
            // A missing lock-ad service counts as not locked.
            intercepted = exhibitor != null && exhibitor.isChapterLocked(readerContext, chapterId, chapterIndex);
        }
        return intercepted;
    }

    @Override
    public boolean isEnabled() {
        return intercepted;
    }

    @NotNull
    @Override
    public String getKey() {
        return "ChapterLockTurnPageIntercept";
    }
}
