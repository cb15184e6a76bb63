/*
 * Singleton RxJava consumer that discards each value it receives and just calls the argument-less
 * AppLog.i().
 */
package app.splash;

import com.ss.android.common.applog.AppLog;

import io.reactivex.functions.Consumer;

public final class LaunchLogConsumer<T> implements Consumer {
    public static final LaunchLogConsumer INSTANCE = new LaunchLogConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        AppLog.i();
    }
}
