/*
 * Countdown timer driven by a Handler. start() fixes an end time on the elapsedRealtime clock and
 * posts a message; each handled message calls onTick with the time left and reschedules itself
 * until the time runs out, and then onFinish runs. Cancelling is only a flag set through
 * setCancelled(true); messages still queued are delivered but return early. start() and the
 * message handler synchronize on the timer, so a restart and a tick never interleave.
 */
package app.common.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.fenrivel.baselib.widget.FakeCountDownTimer;

public abstract class CountDownTimer2 extends FakeCountDownTimer {

    public final long countDownInterval;
    public final long millisInFuture;
    public boolean cancelled = false;
    public long stopTimeMillis;

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the timer.
     */
    @SuppressLint("HandlerLeak")
    public Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    onTick(millisLeft);

                    // never wait past the stop time (measured after onTick ran)
                    long delay = Math.min(countDownInterval, stopTimeMillis - SystemClock.elapsedRealtime());

                    // Example: with 2500 ms left and a 1000 ms interval, the ticks report about
                    // 2500, 1500 and 500 ms, the last delay is cut to 500, and the next message
                    // calls onFinish.
                    sendMessageDelayed(obtainMessage(1), Math.max(delay, 0));
                }
            }
        }
    };

    public CountDownTimer2(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    public final synchronized CountDownTimer2 start() {
        cancelled = false;
        // A zero or negative duration calls onFinish() at once, on the caller's thread, with no
        // tick.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;

        tickHandler.sendMessage(tickHandler.obtainMessage(1));
        return this;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public Handler getHandler() {
        return tickHandler;
    }
}
