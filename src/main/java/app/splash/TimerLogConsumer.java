package app.splash;

import com.ss.android.common.applog.AppLog;

import x.a.f0.Consumer;

/**
 * Handles the tick of trackSplashShow's one-second timer and only calls AppLog.i().
 */
public final class TimerLogConsumer<T> implements Consumer {
    public static final TimerLogConsumer INSTANCE = new TimerLogConsumer<>();

    @Override // x.a.f0.Consumer
    public void accept(Object obj) {
        AppLog.i();
    }
}
