/*
 * Declares the ten operations ChapterInsideAdDelegator forwards; nine are keyed by a ReaderContext
 * and one by a page line. Extending IService lets an implementation be found by interface class
 * through that lookup.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

import app.ad.format.AdFormatMarker;
import app.ad.core.AdPlatform;
import app.ad.callback.AdLoadCallback;
import app.page.PageController;
import app.page.PageObserver;
import app.module.loader.ModuleRegistry;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import app.ui.span.render.BasePage;
import reader.args.ProgressData;

import com.bytedance.news.common.service.manager.IService;

public interface IChapterInsideAdApi extends IService {
    PagingProcessor getAdPagingProcessor(ReaderContext readerContext);

    PageController getAdReaderBusiness(ReaderContext readerContext);

    AdFormatMarker getFailedCardManager(ReaderContext readerContext);

    ProgressData getReaderProgress(ReaderContext readerContext);

    ModuleRegistry getWebAdsNativeManager(ReaderContext readerContext);

    /**
     * The delegator names this argument progressGetter and rejects null for it.
     */
    void init(ReaderContext readerContext, PageObserver pageObserver);

    boolean isBannerMixedMode(ReaderContext readerContext);

    boolean isPageMiddleAdLine(BasePage basePage);

    /**
     * Through the delegator adLoadCallback can arrive as null, since only readerContext and
     * adPlatform are checked there.
     */
    void loadNativeAd(ReaderContext readerContext, AdPlatform adPlatform, AdLoadCallback<?> adLoadCallback, boolean isPreload);

    /**
     * The delegator forwards this only when an implementation is found.
     */
    void onReaderDestroy(ReaderContext readerContext);
}
