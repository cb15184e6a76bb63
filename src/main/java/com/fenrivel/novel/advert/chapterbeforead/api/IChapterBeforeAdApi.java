/*
 * Declares the chapter-before ad operations the reader needs: popup control, per-reader getters
 * for ad helpers, initialisation and teardown, and checks for whether a line or page belongs to
 * that ad. ChapterBeforeAdDelegator looks an implementation up by this interface's class and
 * forwards every call to it.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

import app.ad.format.AdFormatMarker;
import app.module.loader.ModuleCallback;
import app.page.PageController;
import app.ad.report.ReportCallback;
import app.reader.core.ReaderContext;
import reader.page.data.PageData;
import app.ui.span.render.BasePage;

import com.bytedance.news.common.service.manager.IService;

public interface IChapterBeforeAdApi extends IService {
   void closePopup(ReaderContext readerContext);

   AdFormatMarker getAdFailedCardManager(ReaderContext readerContext);

   PageController getAdReaderBusiness(ReaderContext readerContext);

   ReportCallback getReaderApi(ReaderContext readerContext);

   ModuleCallback getWebAdsManager(ReaderContext readerContext);

   void init(ReaderContext readerContext, ReportCallback readerApi);

   boolean isChapterBeforeAdLine(BasePage line);

   boolean isChapterBeforeAdPageData(PageData pageData);

   boolean isPopupShowing(ReaderContext readerContext);

   void onReaderDestroy(ReaderContext readerContext);

   void showPopup(ReaderContext readerContext, boolean force);
}
