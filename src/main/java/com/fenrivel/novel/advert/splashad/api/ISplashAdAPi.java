/*
 * Declares the fourteen-method IService contract that SplashAdDelegator forwards, with the
 * delegator answering false, null or -1 when no implementation is found.
 */
package com.fenrivel.novel.advert.splashad.api;

import android.app.Activity;
import android.view.ViewGroup;

import app.ad.model.AdModel;
import app.ad.model.AdModelExtra;

import com.bytedance.news.common.service.manager.IService;

public interface ISplashAdAPi extends IService {
    void destroy();

    void enterAbTest();

    /**
     * Through the delegator this is -1 when no implementation exists, unlike the false or null of
     * the other queries.
     */
    int getAdShowMaxTimes();

    /**
     * Paired with setPreventAdOnNextForeground; the delegator keeps no copy, so the flag lives
     * only in the implementation.
     */
    boolean getPreventAdOnNextForeground();

    AdModel getShareTools();

    boolean hasValidCache();

    /**
     * Through the delegator adModelExtra and isFromConsole pass unchecked, while the activity and
     * container must be non-null.
     */
    void initAndLoadSplashAd(Activity activity, ViewGroup viewGroup, boolean isFromConsole, AdModelExtra adModelExtra);

    void injectShareTools(AdModel shareModel);

    boolean isColdBoot();

    boolean isHotStartSplashAdActivity(Activity activity);

    void openSplashAdWebView(String openUrl);

    void preloadSplashAd(Activity context, AdModelExtra adModelExtra);

    void setPreventAdOnNextForeground(boolean value);

    boolean shouldShowSplashAd();
}
