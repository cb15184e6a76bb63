/*
 * Declares the IService contract that ReaderExitAdDelegator wraps; it is set up with a Context,
 * and its record and reset calls take no arguments.
 */
package com.fenrivel.novel.advert.readerexitadapi;

import android.app.Activity;
import android.content.Context;

import app.ad.extra.AdExtra;
import app.page.PageController;
import app.reader.core.ReaderContext;

import com.bytedance.news.common.service.manager.IService;

public interface IReaderExitAdApi extends IService {
    /**
     * The delegator names this parameter isTriggerShowInterAd and forwards it unchanged.
     */
    void dismissDialog(boolean shouldExit);

    PageController getAdReaderBusiness();

    boolean hasDialogShow();

    void init(Context context);

    void recordInterstitialAdShowed();

    void resetInterstitialAdShowed();

    /**
     * Through the delegator activity may arrive as null, as it is the only reference argument not
     * checked there.
     */
    boolean singleShowVipRewardDialog(ReaderContext readerContext, Context context, Activity activity, AdExtra configuration, String scene);
}
