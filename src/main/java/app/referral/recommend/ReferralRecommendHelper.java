/*
 * Holds static state shared by the recommendation consumers: the result callback, the cached
 * recommendation model, a list of ids and two Disposables. Anything in the process can read or
 * replace these fields.
 */
package app.referral.recommend;

import java.util.ArrayList;
import java.util.List;

public final class ReferralRecommendHelper {
    public static final ReferralRecommendHelper INSTANCE = null;

    /**
     * May be null; both consumers check before calling.
     */
    public static ReferralDataCallback callback;

    public static List<String> recommendedIds = new ArrayList();

    /**
     * Set by RecommendDataSuccessConsumer and reset to null by RecommendDataErrorConsumer.
     */
    public static ReferralBookCellModel recommendData;

    public static io.reactivex.disposables.Disposable refreshDisposable;

    public static io.reactivex.disposables.Disposable loadDisposable;

    public interface ReferralDataCallback {
        void onFail();

        void onSuccess(ReferralBookCellModel model);
    }
}
