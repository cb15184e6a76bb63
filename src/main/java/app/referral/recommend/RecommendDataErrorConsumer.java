/*
 * The error handler for the recommendation load. It clears the cached recommendData in
 * ReferralRecommendHelper, reports onFail to the registered callback if one is set, and logs the
 * error under the ReferralRHelper tag.
 */
package app.referral.recommend;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class RecommendDataErrorConsumer<T> implements Consumer {
    public static final RecommendDataErrorConsumer INSTANCE = new RecommendDataErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable it = (Throwable) obj;
        // The cache is cleared before the callback runs, so a callback that reads recommendData
        // sees null and not a stale earlier result.
        ReferralRecommendHelper.recommendData = null;
        ReferralRecommendHelper.ReferralDataCallback cb = ReferralRecommendHelper.callback;
        if (cb != null) {
            cb.onFail();
        }
        LogUtils2.errorLogAlt("ReferralRHelper", AppUtils.appendErrorMessage(it, AppUtils.newStringBuilder
                ("get data error:")));
    }
}
