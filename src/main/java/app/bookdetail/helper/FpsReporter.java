/*
 * Receives FPS samples from a single-book scroll trace and reports each positive sample as a
 * "bookdetail_monitor" event. The event carries the tracker's current scroll reason. After each
 * report the reason is reset to "slide", so a reason set for one scroll affects only the next
 * report.
 */
package app.bookdetail.helper;

import analytics.event.Params;

import app.image.LogUtils2;
import app.report2.ReportManager;

import core.monitor.fps.listener.FpsListener;

import java.util.Objects;

public final class FpsReporter implements FpsListener {
    public final ScrollFpsTracker tracker;

    public FpsReporter(ScrollFpsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onFps(double fps) {
        LogUtils2.debugLogAlt("BookDetailFpsTracing", "scroll single book fps:" + fps);
        ScrollFpsTracker fpsTracker = this.tracker;
        Objects.requireNonNull(fpsTracker);
        // Zero and negative samples are logged above but not reported, and they leave scrollReason
        // unchanged.
        if(!(fps <= 0.0D)) {
            Params params = new Params();
            params.put("horizontal_fps", fps);
            params.put("scroll_reason", fpsTracker.scrollReason);
            ReportManager.reportIfEnabled("bookdetail_monitor", params);
            LogUtils2.debugLogAlt("DebugMonitorUtils", "reportFpsToTea -> fps:" + fps + " scroll_reason:" + fpsTracker.scrollReason);
            // Resetting here means any other reason must be set again before the next scroll to be
            // reported.
            fpsTracker.scrollReason = "slide";
        }

        fpsTracker = this.tracker;
        Objects.requireNonNull(fpsTracker);
    }
}
