// Stand-in for the rating SDK's open-market step, written from its callers: opens the app's page
// in a market.
package com.sdk.praise.market;

import android.app.Activity;

public class OpenMarketRunnable implements Runnable {
    private final MarketGuideManager manager;
    private final Activity activity;

    public OpenMarketRunnable(MarketGuideManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        manager.openMarket(activity);
    }
}
