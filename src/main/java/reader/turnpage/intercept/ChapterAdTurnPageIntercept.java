/*
 * Blocks page turns while the current page is a chapter ad page. That means a before-chapter ad
 * page, a page the chapter-lock ad service reports as a lock page, or an in-chapter interstitial
 * ad page. highlight recomputes the intercepted flag from scratch on each call. isEnabled only
 * reports the result of the latest highlight call, so it stays false until highlight has run.
 */
package reader.turnpage.intercept;

import app.gecko.resource.ResourceUtils;
import reader.ReaderClient;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;
import reader.page.data.PageData;

import com.fenrivel.novel.advert.chapterbeforead.api.ChapterBeforeAdDelegator;
import com.fenrivel.novel.advert.chapterinside.interstitial.api.ChapterInsideInterstitialDelegator;
import com.fenrivel.novel.advert.chapterlockadapi.IChapterLockAdExhibitor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

/**
 * 章节广告(章节前广告页、章节内插屏、章节锁广告)的翻页控制
 */
public final class ChapterAdTurnPageIntercept extends HighlightTrigger {

    public boolean intercepted;

    public ChapterAdTurnPageIntercept() {}

    @Override
    public boolean highlight(@NotNull ReaderClient client, @NotNull HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        // Reset first so a true left over from an earlier page never carries into this decision.
        intercepted = false;
        PageData pageData = client.pageManager.getCurrentPageData();
        // With no current page there is nothing to classify, so the turn is allowed.
        if (pageData == null) {
            return intercepted;
        }
        if (ChapterBeforeAdDelegator.INSTANCE.isChapterBeforeAdPageData(pageData)) {
            intercepted = true;
        } else {
            // The lock-ad service may not be registered; a null result simply skips the lock-page
            // check.
            IChapterLockAdExhibitor exhibitor = (IChapterLockAdExhibitor) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterLockAdExhibitor.class));
            // && binds tighter than ||, so a null exhibitor falls through to the interstitial
            // check instead of ending the test.
            if (exhibitor != null && exhibitor.isChapterLockPage(pageData)
                    ||
                    ChapterInsideInterstitialDelegator.INSTANCE.isChapterInsideInterstitialAdPageData(pageData)) {
                intercepted = true;
            }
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
        return "ChapterAdTurnPageIntercept";
    }
}
