/*
 * Declares the four operations ChapterProtectDelegator forwards; extending IService lets an
 * implementation be found by class, and the delegator supplies false or null when none is.
 */
package com.fenrivel.novel.advert.chapterprotect.api;

import android.app.Activity;

import app.page.PageController;
import app.ad.position.AdPosition;
import app.reader.core.ReaderContext;

import com.bytedance.news.common.service.manager.IService;

public interface IChapterProtectApi extends IService {
    boolean checkAndShowAdFreeDialog(boolean hasWatchAd, Activity activity);

    PageController getAdReaderBusiness(ReaderContext readerContext);

    boolean shouldProtect(AdPosition position);

    void showAdFreeDialog(Activity activity);
}
