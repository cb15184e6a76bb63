/*
 * Receives the one-second timer tick from LaunchTracker.trackSplashShow on the main thread and
 * just calls AppLog.i().
 */
package app.splash;

import com.ss.android.common.applog.AppLog;

import io.reactivex.functions.Consumer;

public final class TimerLogConsumer<T> implements Consumer {
    public static final TimerLogConsumer INSTANCE = new TimerLogConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        AppLog.i();
    }
}
