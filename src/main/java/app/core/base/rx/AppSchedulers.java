package app.core.base.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The schedulers the store page delivers its results on.
 */
public final class AppSchedulers {
    /** The main thread. */
    public static final Scheduler MAIN_THREAD = AndroidSchedulers.mainThread();

    private AppSchedulers() {
    }
}
