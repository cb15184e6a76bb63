/*
 * Service contract returning an AdConstants and an AdHelper keyed by AdPosition, plus a flag for
 * the ad id update; AdUniqueIdDispatcherDelegator forwards calls to its implementation.
 */
package com.fenrivel.novel.advert.aduniqueidapi;

import android.content.Context;

import app.ad.util.AdConstants;
import app.ad.util.AdHelper;
import app.ad.position.AdPosition;

import com.bytedance.news.common.service.manager.IService;

public interface AdUniqueIdDispatcher extends IService {

    AdConstants getAdFreqConfig(AdPosition adPosition);

    AdHelper getAdId(AdPosition adPosition);

    void init(Context context);

    boolean isAdIdUpdateSuccess();
}
