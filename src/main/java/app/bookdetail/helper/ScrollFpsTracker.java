/*
 * Holds the FPS tracer and scroll state for horizontal book paging on the detail page.
 * scrollNextPage drives an automated paging run: each call may post one delayed step to the next
 * page, and the tracer is stopped once ten steps have run or the pager is on its last page.
 */
package app.bookdetail.helper;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ss.android.common.applog.AppLog;

import core.monitor.fps.FpsTracer;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollFpsTracker {
    public final FpsTracer fpsTracker;
    public final List<Double> fpsSamples;
    public int scrollCount;
    public long scrollStartTime;
    public volatile boolean scrolling;
    public final SortedMap<Integer, Integer> scrollReasons;
    public String scrollReason;

    public ScrollFpsTracker() {
        // The tracer is tagged with the AB SDK version under "vid" before any trace starts.
        FpsTracer tracer = new FpsTracer("BookDetailScrollFps", false, null);
        String version = AppLog.abSdkVersion;
        tracer.extras.put("vid", version);
        this.fpsTracker = tracer;
        this.fpsSamples = new ArrayList<>();
        // An empty pair array leaves scrollReasons as an empty TreeMap, kept sorted by key.
        Pair<Integer, Integer>[] pairs = (Pair<Integer, Integer>[]) new Pair[0];
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        SortedMap<Integer, Integer> map = new TreeMap<>();
        MapsKt.putAll(map, pairs);
        this.scrollReasons = map;
        this.scrollReason = "slide";
    }

    public final void scrollNextPage(final ViewPager viewPager, long delayMs) {
        // Pages forward at most 10 times, then stops the tracer
        if (this.scrollCount < 10) {
            int currentItem = viewPager.getCurrentItem();
            PagerAdapter adapter = viewPager.getAdapter();
            int lastIndex = adapter != null ? adapter.getCount() : 0;
            // lastIndex is decremented before the comparison. For example, 5 pages with the
            // current item at 2 gives 2 < 4 and posts a step, while item 4 stops the tracer. A
            // null adapter gives -1, so paging always stops.
            if (currentItem < --lastIndex) {
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The count rises only when the delayed step actually runs, not when it is
                        // posted.
                        ScrollFpsTracker.this.scrollCount++;
                        viewPager.arrowScroll(View.FOCUS_RIGHT);
                    }
                }, delayMs);
                return;
            }
        }
        this.fpsTracker.stop();
    }
}
