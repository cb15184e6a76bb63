/*
 * Holds two static scheduler fields. SCHEDULER comes from handing LazyHolderLoader to
 * AppUtilsKt.callSchedulerNonNull, and that loader's call answers with DEFAULT_SCHEDULER.
 */
package app.holder;

import app.settings.ssconfig.AppUtilsKt;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class ObserverHolder {
    public static final ObserverHolder INSTANCE = null;

    /**
     * Declared before SCHEDULER, so static initialization has already set it by the time the
     * loader's call can run.
     */
    public static final DefaultScheduler DEFAULT_SCHEDULER = new DefaultScheduler();

    public static final Scheduler SCHEDULER = AppUtilsKt.callSchedulerNonNull(LazyHolderLoader.INSTANCE);

    public static final class LazyHolderLoader<V> implements Callable {
        public static final LazyHolderLoader INSTANCE = new LazyHolderLoader<>();

        @Override
        public Object call() {
            return DEFAULT_SCHEDULER;
        }
    }
}
