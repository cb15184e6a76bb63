// Stand-in for the rating SDK's feedback-guide step, written from its callers: shows the rating
// dialog without a market; its feedback choice opens the feedback page.
package com.sdk.praise.market;

import android.app.Activity;

public class FeedbackGuideRunnable implements Runnable {
    private final MarketGuideManager manager;
    private final long userId;
    private final Activity activity;
    private final String scene;

    public FeedbackGuideRunnable(MarketGuideManager manager, long userId, Activity activity, String scene) {
        this.manager = manager;
        this.userId = userId;
        this.activity = activity;
        this.scene = scene;
    }

    @Override
    public void run() {
        manager.showGuide(activity, false);
    }
}
