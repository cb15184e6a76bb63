package app.novel.biz.refresh;

import android.os.SystemClock;

/**
 * Counts the pull-to-refresh gestures of the store and keeps the time of the last one (elapsed
 * realtime, 0 before the first).
 */
public final class RefreshTracker {
    public static final RefreshTracker INSTANCE = new RefreshTracker();
    public int refreshCount;
    public long lastRefreshTime;

    private RefreshTracker() {
    }

    public final void onRefresh() {
        refreshCount++;
        lastRefreshTime = SystemClock.elapsedRealtime();
    }
}
