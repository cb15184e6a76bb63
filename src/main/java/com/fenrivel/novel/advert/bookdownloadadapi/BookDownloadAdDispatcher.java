/*
 * Service contract for ads tied to book downloads. It keeps per-book download state that is read
 * and written either directly or as Flowables, and records whether the ad tip dialog has been
 * shown for a book id. It also asks for a rewarded ad for a book, chapter and source, and reports
 * back through an AdCallback.
 */
package com.fenrivel.novel.advert.bookdownloadadapi;

import android.app.Activity;
import android.content.Context;

import app.ad.callback2.AdCallback;
import app.book.db.BookDownloadState;

import com.bytedance.news.common.service.manager.IService;

import io.reactivex.Flowable;

public interface BookDownloadAdDispatcher extends IService {

    void init(Context app);

    void deleteAllCache();

    boolean adTipDialogIsShowed(String bookId);

    Flowable<BookDownloadState> getCacheByIdInThread(String bookId);

    BookDownloadState getCacheById(String bookId);

    boolean isEnable();

    /**
     * The direct call returns a long, and putCacheInThread emits the same kind of value as a Long.
     */
    long putCache(BookDownloadState bookDownloadState);

    Flowable<Long> putCacheInThread(BookDownloadState bookDownloadState);

    void markShowedAdTipDialog(String bookId);

    Flowable<Integer> deleteCache(String bookId);

    void tryShowRewardedAd(Activity activity, String bookId, String chapterId, int source, AdCallback adCallback);
}
