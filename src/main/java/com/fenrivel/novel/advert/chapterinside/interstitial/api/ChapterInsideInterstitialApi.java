/*
 * Declares the in-chapter interstitial ad operations the reader uses: per-reader getters for ad
 * helpers, paging processors and reading progress, an init step that receives a progress getter,
 * ad loading, checks for enablement and tip state, and teardown.
 * ChapterInsideInterstitialDelegator looks an implementation up by this interface's class and
 * forwards every call to it.
 */
package com.fenrivel.novel.advert.chapterinside.interstitial.api;

import app.ad.format.AdFormatMarker;
import app.ad.callback.AdLoadCallback;
import app.module.loader.ModuleCallback;
import app.page.PageController;
import app.page.PageObserver;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import reader.args.ProgressData;
import reader.page.data.PageData;

import com.bytedance.news.common.service.manager.IService;

public interface ChapterInsideInterstitialApi extends IService {
   AdFormatMarker getAdFailedCardManager(ReaderContext readerContext);

   PageController getAdReaderBusiness(ReaderContext readerContext);

   PagingProcessor getInterstitialPagingProcessor(ReaderContext readerContext);

   PagingProcessor getInterstitialPagingReviseProcessor(ReaderContext readerContext);

   ProgressData getReaderProgress(ReaderContext readerContext);

   ModuleCallback getWebAdsManager(ReaderContext readerContext);

   void init(ReaderContext readerContext, PageObserver progressGetter);

   boolean isAStyleTipShowing(ReaderContext readerContext);

   boolean isChapterInsideInterstitialAdPageData(PageData pageData);

   boolean isEnabled(ReaderContext readerContext);

   /**
    * The callback uses a wildcard type, so an AdLoadCallback of any type argument can be passed.
    */
   void loadInterstitialAd(ReaderContext readerContext, AdLoadCallback<?> callback, boolean force);

   boolean mayShowAStyleTip(ReaderContext readerContext);

   void onReaderDestroy(ReaderContext readerContext);
}
