/*
 * Singleton RxJava consumer whose accept ignores its value and only calls AppLog.i() with no
 * arguments.
 */
package app.splash;

import com.ss.android.common.applog.AppLog;

import io.reactivex.functions.Consumer;

public final class LaunchErrorConsumer<T> implements Consumer {
    public static final LaunchErrorConsumer INSTANCE = new LaunchErrorConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        AppLog.i();
    }
}
