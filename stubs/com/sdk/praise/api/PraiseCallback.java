package com.sdk.praise.api;

/**
 * Stand-in for the rating SDK's dialog callback: the app's rating dialog calls back here when the
 * user picks rate or feedback.
 */
public interface PraiseCallback {
    void onRateClick();

    void onFeedbackClick();
}
