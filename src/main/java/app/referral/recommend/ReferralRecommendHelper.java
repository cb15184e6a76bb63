package app.referral.recommend;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds shared static state. INSTANCE is null, so members are reached only through the class.
 */
public final class ReferralRecommendHelper {
    public static final ReferralRecommendHelper INSTANCE = null;

    public static ReferralDataCallback callback;

    /**
     * A single mutable list shared by every caller.
     */
    public static List<String> recommendedIds = new ArrayList();

    public static ReferralBookCellModel recommendData;

    public static x.a.d0.c refreshDisposable;

    public static x.a.d0.c loadDisposable;

    public interface ReferralDataCallback {
        void onFail();

        void onSuccess(ReferralBookCellModel model);
    }
}
