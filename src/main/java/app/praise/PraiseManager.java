/*
 * Coordinates the app-rating flow. A five-star rating, when the "praise_dialog_v225" config allows
 * it, fills the shared MarketGuideConfig and posts a guide runnable on MarketGuideManager's
 * handler. As the registered PraiseDialogProvider, it shows PraiseDialog on the most recent
 * activity and retries every 200 ms while that activity is finishing or destroyed. The good and
 * bad evaluation handlers open the market page or the feedback page.
 */
package app.praise;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.account.AccountManager2;
import app.activity.ActivityRecordManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config4.AppRateConfig;
import app.image.LogUtils2;
import com.sdk.praise.api.PraiseCallback;
import com.sdk.praise.api.PraiseDialogProvider;
import com.sdk.praise.market.FeedbackGuideRunnable;
import com.sdk.praise.market.MarketGuideConfig;
import com.sdk.praise.market.MarketGuideManager;
import com.sdk.praise.market.MarketGuideRunnable;
import com.sdk.praise.market.OpenMarketRunnable;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PraiseManager implements PraiseDialogProvider {
    /**
     * This field is null; use getInstance() to get the shared instance.
     */
    public static final PraiseManager INSTANCE = null;
    /**
     * Kotlin's SYNCHRONIZED lazy runs PraiseManagerFactory at most once, even when several threads
     * ask at once.
     */
    public static final Lazy<PraiseManager> instanceHolder = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PraiseManagerFactory.INSTANCE);

    public PraiseManager() {
    }

    /**
     * Constructor used by PraiseManagerFactory; the marker argument is ignored.
     */
    public PraiseManager(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final PraiseManager getInstance() {
        return instanceHolder.getValue();
    }

    /**
     * Entry point for the market-guide code after showMarketGuide registers this object as its
     * dialog provider.
     */
    @Override
    public void showPraiseDialog(PraiseCallback callback) {
        showDialog(callback);
    }

    public final void showRatingGuide(Float f) {
        // The Float is boxed and compared with equals. A null or any other value, such as 4.5,
        // does nothing.
        if (Intrinsics.areEqual(f, 5.0f)) {
            // A fresh AppRateConfig is passed as the default value for this settings key.
            Object value = SsConfigManager.getValue("praise_dialog_v225", new AppRateConfig());
            AppRateConfig appRateConfig = (AppRateConfig) value;
            // Both the overall switch and the rate switch must be on.
            if (appRateConfig.isEnabled() && appRateConfig.isRateEnabled()) {
                showMarketGuide(appRateConfig, "rating");
            }
        }
    }

    public final void showDialog(final PraiseCallback callback) {
        // With no recorded activity, nothing is shown and no retry is scheduled.
        Activity lastActivity = ActivityRecordManager.getInstance().getLastActivity();
        if (lastActivity != null) {
            LogUtils2.infoLog("PraiseDialog", "onPraiseDialogShow:" + lastActivity + ", isDestroyed:" + lastActivity.isDestroyed() + ", isFinishing:" + lastActivity.isFinishing());
            if (!lastActivity.isDestroyed() && !lastActivity.isFinishing()) {
                new PraiseDialog(lastActivity, callback).show();
            } else {
                // Retry until the top activity can host the dialog
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        // Each retry looks up the last activity again, so a newer activity can
                        // host the dialog.
                        PraiseManager.this.showDialog(callback);
                    }
                }, 200);
            }
        }
    }

    /**
     * Builds an app-data JSON object and copies its values into the MarketGuideConfig singleton.
     * It then posts one guide runnable, 200 ms later for the guide branches. Any Throwable thrown
     * here propagates unchanged.
     */
    public final void showMarketGuide(AppRateConfig appRateConfig, String scene) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("market_feedback_dialog_enable", 1);
            jSONObject.put("market_feedback_url", "readerapp1234://webview?url=https%3A%2F%2Fapi.reader-service.example%2Fapp%2Ffeoffline%2Freader%2Fpage%2Ffeedback-faq%2Findex.html&hideNavigationBar=1&loadingButHideByFront=1");
            jSONObject.put("app_market_order", appRateConfig.getMarketOrder());
            MarketGuideConfig marketGuideConfig = MarketGuideConfig.Holder.INSTANCE;
            Log.d("PraiseDialogCfgManager", "appData is " + jSONObject);
            marketGuideConfig.marketOrder = jSONObject.optString("app_market_order", "");
            // The object was built with 1 under this key, so the feedback dialog flag is always
            // true here.
            marketGuideConfig.feedbackDialogEnabled = jSONObject.optInt("market_feedback_dialog_enable", 0) > 0;
            marketGuideConfig.feedbackUrl = jSONObject.optString("market_feedback_url", "");
            // The guide-style keys are never put, so these lists read as their "" defaults.
            marketGuideConfig.guideStyle1MarketList = jSONObject.optString("guide_style_1_market_list", "");
            marketGuideConfig.guideStyle2MarketList = jSONObject.optString("guide_style_2_market_list", "");
            jSONObject.optString("guide_style_3_market_list", "");
            // This registration lets the market-guide code request the praise dialog through
            // showPraiseDialog.
            MarketGuideConfig.Holder.INSTANCE.dialogProvider = this;
            MarketGuideManager manager = MarketGuideManager.getInstance();
            AccountManager2 accountManager2 = AccountManager2.INSTANCE;
            // The user id and activity are read before branching. Only the feedback branch uses
            // the user id, and the activity may be null.
            long userIdValue = AccountManager2.getInstance().getUserIdValue();
            Activity lastActivity = ActivityRecordManager.getInstance().getLastActivity();
            Objects.requireNonNull(manager);
            if (MarketGuideConfig.Holder.INSTANCE.shouldShowMarketGuide()) {
                manager.handler.postDelayed(new MarketGuideRunnable(manager, lastActivity, scene), 200);
            } else if (MarketGuideConfig.Holder.INSTANCE.feedbackDialogEnabled) {
                manager.handler.postDelayed(new FeedbackGuideRunnable(manager, userIdValue, lastActivity, scene), 200);
            } else if (MarketGuideConfig.Holder.INSTANCE.shouldShowMarketGuide()) {
                manager.handler.post(new OpenMarketRunnable(manager, lastActivity));
            }
        } catch (Throwable th) {
            // rethrowUnchecked lets a checked JSONException leave a method that declares none.
            throw rethrowUnchecked(th);
        }
    }

    /** A good rating in the rating prompt opens the app's page in a market. */
    public final void handleGoodEvaluation() {
        MarketGuideManager manager = MarketGuideManager.getInstance();
        // The activity is looked up now, but the market opens later on the guide manager's
        // handler.
        manager.handler.post(new OpenMarketRunnable(manager, ActivityRecordManager.getInstance().getLastActivity()));
    }

    /** A bad rating in the rating prompt opens the feedback page. */
    public final void handleBadEvaluation() {
        // Unlike the good path, this runs right away on the caller's thread.
        MarketGuideManager.getInstance().openFeedback(ActivityRecordManager.getInstance().getLastActivity());
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared. The method never returns, and its return type lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
