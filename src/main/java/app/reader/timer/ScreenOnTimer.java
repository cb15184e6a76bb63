/*
 * Keeps the reader screen awake while the user interacts and lets it sleep after a configured idle
 * time. Each finger lift and each resume sets FLAG_KEEP_SCREEN_ON and restarts a countdown; when
 * the countdown finishes, the flag is cleared unless the book's lock-screen setting is -1.
 * Attaching a reader context reads that setting into the shared static time, rebuilds the timer
 * and subscribes to lifecycle events.
 */
package app.reader.timer;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.reader.api2.ReaderFeature;
import app.reader.api2.ReaderPageCallback;
import app.reader.api2.ReaderTouchListener;
import app.reader.config2.ReaderConfigSegment;
import app.reader.core.AbsReaderCare;
import app.reader.core.ReaderContext;
import app.reader.core.ReaderLifecycleDispatcher;
import app.reader.layout.ReaderViewUtils;

public class ScreenOnTimer extends AbsReaderCare implements ReaderTouchListener, ReaderFeature {

    /**
     * Static, so every instance shares the value read by the most recent attachReaderContext.
     */
    public static int time;

    /**
     * The duration is read from the static time when the timer is built, at construction and again
     * when a reader context is attached. The unit is seconds, so time = 30 gives 30000 ms. The
     * one-second ticks do nothing.
     */
    public CountDownTimer keepScreenOnTimer = newTimer();

    private CountDownTimer newTimer() {
        // With time -1 the countdown finishes at once, and onFinish then leaves the flag set
        // because the setting is -1.
        return new CountDownTimer(time * 1000L,
        1000L) {

        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            ReaderContext readerContext = ScreenOnTimer.this.readerContext;
            if (readerContext != null && readerContext.bookInfo != null
                && readerContext.activity != null && ReaderViewUtils.getReaderConfig(
                readerContext.bookInfo).lockScreenTime != -1) {
                ScreenOnTimer.this.readerContext.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    };
    }

    @NonNull
    @Override
    public String getBusinessName() {
        return "TimeCounterManager";
    }

    @Override
    public ReaderFeature getFeature() {
        return this;
    }

    @Override
    public void onReaderTouchEvent(MotionEvent event) {
        // Each finger lift restarts the countdown from its full length.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            restartTimer();
        }
    }

    @Override
    public void onResume() {
        restartTimer();
    }

    @Override
    public ReaderPageCallback getPageCallback() {
        return null;
    }

    @Override
    public void setPageConfig(ReaderConfigSegment readerConfigSegment) {

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public boolean shouldShowTips() {
        return false;
    }

    @Override
    public void onTipsClose() {

    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onInit() {

    }

    @Override
    public void onAttach() {

    }

    @Override
    public void attachReaderContext(ReaderContext context) {
        super.attachReaderContext(context);
        // The old timer is cancelled before it is replaced, so a countdown running with the
        // previous duration cannot clear the flag later.
        time = ReaderViewUtils.getReaderConfig(context.bookInfo).lockScreenTime;
        keepScreenOnTimer.cancel();
        keepScreenOnTimer = newTimer();
        ReaderLifecycleDispatcher lifecycleService = context.lifecycleService;
        // The contains check keeps repeated attaches from registering this observer twice.
        if (!lifecycleService.observers.contains(this)) {
            lifecycleService.observers.add(this);
        }
    }

    public void restartTimer() {
        if (keepScreenOnTimer != null && readerContext != null) {
            if (keepScreenOnTimer != null && readerContext != null) {
                // The flag is cleared and the timer cancelled before both are set again, so the
                // countdown restarts from its full length; with time 30, a tap at second 20 moves
                // the sleep point to 30 s after that tap.
                readerContext.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                keepScreenOnTimer.cancel();
            }

            readerContext.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            keepScreenOnTimer.start();
        }
    }
}
