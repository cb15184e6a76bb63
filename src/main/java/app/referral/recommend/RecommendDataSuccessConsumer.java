/*
 * The success handler for the recommendation load. It caches the model in
 * ReferralRecommendHelper.recommendData, then passes it to the registered callback if one is set.
 */
package app.referral.recommend;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendDataSuccessConsumer<T> implements Consumer {
    public static final RecommendDataSuccessConsumer INSTANCE = new RecommendDataSuccessConsumer<>();

    @Override
    public void accept(Object obj) {
        ReferralBookCellModel it = (ReferralBookCellModel) obj;
        // The model is cached even when no callback is registered, so a later reader can still use
        // it.
        ReferralRecommendHelper.recommendData = it;
        ReferralRecommendHelper.ReferralDataCallback cb = ReferralRecommendHelper.callback;
        if (cb != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            cb.onSuccess(it);
        }
    }
}
