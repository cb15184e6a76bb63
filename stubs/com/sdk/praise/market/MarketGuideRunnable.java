// Stand-in for the rating SDK's market-guide step, written from its callers: shows the rating
// dialog, whose rate choice opens the market.
package com.sdk.praise.market;

import android.app.Activity;

public class MarketGuideRunnable implements Runnable {
    private final MarketGuideManager manager;
    private final Activity activity;
    private final String scene;

    public MarketGuideRunnable(MarketGuideManager manager, Activity activity, String scene) {
        this.manager = manager;
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void run() {
        manager.showGuide(activity, true);
    }
}
