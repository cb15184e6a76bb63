/*
 * Rx error consumer that casts the value to Throwable and calls the callback's onFail. It then
 * logs the error under the "ReferralRHelper" tag with a "get data error:" prefix, so onFail has
 * already run when logging starts.
 */
package app.referral.recommend;

import app.image.LogUtils;
import app.util2.AppUtils;
import io.reactivex.functions.Consumer;

public final class ReferralErrorConsumer<T> implements Consumer {
    public final ReferralRecommendHelper.ReferralDataCallback callback;

    @Override
    public void accept(Object t) {
        Throwable error = (Throwable) t;
        this.callback.onFail();
        StringBuilder builder = new StringBuilder().append("get data error:");
        LogUtils.error("ReferralRHelper", AppUtils.appendErrorMessage(error, builder));
    }

    public ReferralErrorConsumer(ReferralRecommendHelper.ReferralDataCallback callback) {
        this.callback = callback;
    }
}
