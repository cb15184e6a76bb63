// Stand-in for the rating SDK's market-guide manager, written from its callers: it posts the
// guide steps on the main thread, opens the app's page in a market and the feedback page.
package com.sdk.praise.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sdk.praise.api.PraiseCallback;

public class MarketGuideManager {
    private static final MarketGuideManager INSTANCE = new MarketGuideManager();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MarketGuideManager getInstance() {
        return INSTANCE;
    }

    /** Asks the app's dialog provider for the rating dialog; rate opens the market, feedback the feedback page. */
    void showGuide(final Activity activity, final boolean withMarket) {
        MarketGuideConfig config = MarketGuideConfig.Holder.INSTANCE;
        if (activity == null || config.dialogProvider == null) {
            return;
        }
        config.dialogProvider.showPraiseDialog(new PraiseCallback() {
            @Override
            public void onRateClick() {
                if (withMarket) {
                    openMarket(activity);
                }
            }

            @Override
            public void onFeedbackClick() {
                openFeedback(activity);
            }
        });
    }

    /** Opens the app's page in the first market of the order that is installed, else in any market. */
    void openMarket(Activity activity) {
        if (activity == null) {
            return;
        }
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        String order = MarketGuideConfig.Holder.INSTANCE.marketOrder;
        if (order != null) {
            for (String market : order.split(",")) {
                if (!market.trim().isEmpty() && start(activity, new Intent(Intent.ACTION_VIEW, uri).setPackage(market.trim()))) {
                    return;
                }
            }
        }
        start(activity, new Intent(Intent.ACTION_VIEW, uri));
    }

    public void openFeedback(Activity activity) {
        String url = MarketGuideConfig.Holder.INSTANCE.feedbackUrl;
        if (activity != null && url != null && !url.isEmpty()) {
            start(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.getPackageName()));
        }
    }

    private static boolean start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
