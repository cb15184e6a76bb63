/*
 * Error handler for the one-second timer in LaunchTracker.trackSplashShow; it ignores the error
 * and only calls AppLog.i().
 */
package app.splash;

import com.ss.android.common.applog.AppLog;

import io.reactivex.functions.Consumer;

public final class TimerErrorConsumer<T> implements Consumer {
    public static final TimerErrorConsumer INSTANCE = new TimerErrorConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        AppLog.i();
    }
}
