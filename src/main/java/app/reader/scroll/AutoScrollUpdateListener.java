/*
 * On each animation frame, scrolls the pager by a whole number of pixels derived from the reading
 * speed. It estimates the frame rate from the time since the previous frame and carries the
 * fractional remainder in the shared AutoScrollState.
 */
package app.reader.scroll;

import android.animation.ValueAnimator;
import android.os.SystemClock;

import app.share.util.ShareUtils;
import app.ui.screen.UiUtils;
import com.belnevio.reader.lib.pager.FramePager;

public class AutoScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AutoScrollState state;

    public AutoScrollUpdateListener(AutoScrollState state) {
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        AutoScrollState autoScrollState = this.state;
        if (autoScrollState.lastUpdateTime > 0) {
            long frameGap = SystemClock.elapsedRealtime() - autoScrollState.lastUpdateTime;
            if (frameGap > 0) {
                // A 16 ms gap gives 62 frames per second; gaps over 1000 ms give 0, and then the
                // last rate is kept.
                int framesPerSecond = (int) (1000 / frameGap);
                if (framesPerSecond > 0) {
                    autoScrollState.refreshRate = framesPerSecond;
                }
            }
        }
        FramePager framePager = autoScrollState.framePager;
        AbstractPageController abstractPageController = framePager.controller;
        int charWidth;
        if (abstractPageController != null) {
            charWidth = abstractPageController.client.readerConfig.getCharWidth(autoScrollState.speedMode);
        } else {
            charWidth = UiUtils.dpToPx(framePager.getContext(), 10.0f);
        }
        // Distance per frame is the speed divided by the frame rate, plus the carried fraction.
        // For example, speed 90 at 60 fps gives 1.5, so frames scroll 1, 2, 1, 2 pixels and the
        // average stays exact.
        float distance = ((charWidth * 1.0f) / autoScrollState.refreshRate) + autoScrollState.scrollRemainder;
        int scrollPx = (int) distance;
        autoScrollState.scrollRemainder = distance - scrollPx;
        if (SystemClock.elapsedRealtime() - autoScrollState.lastLogTime > 500) {
            ShareUtils.logReaderDebug("自动阅读滑动距离：%d, speed mode:%d, speed:%d, mRefreshRate:%d", Integer.valueOf(scrollPx), Integer.valueOf(autoScrollState.speedMode), Integer.valueOf(charWidth), Integer.valueOf(autoScrollState.refreshRate));
            autoScrollState.lastLogTime = SystemClock.elapsedRealtime();
        }
        autoScrollState.framePager.scrollByOffset(-scrollPx);
        // The time is stamped after scrolling, so the next gap includes this frame's work.
        autoScrollState.lastUpdateTime = SystemClock.elapsedRealtime();
    }
}
