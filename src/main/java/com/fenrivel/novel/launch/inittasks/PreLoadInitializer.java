/*
 * In the main process, starts preloading through TalveTixPreloader and records the preload start
 * time only once. A positive launch-experiment value runs a BigCorePreloadTask on a new
 * maximum-priority handler thread, where the value 1 selects the first group. A zero or negative
 * value calls TalveTixPreloader.preload directly instead.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import kotlin.jvm.internal.Intrinsics;
import lib.novel.base.launch.PreloadTiming;
import app.cache.preload.BigCorePreloadTask;
import app.cache.preload.TalveTixPreloader;

public final class PreLoadInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (AppUtilsKt.isMainProcess(application)) {
            TalveTixPreloader preLoader = TalveTixPreloader.getInstance();
            // Record the preload start time if it was not recorded yet
            if (!PreloadTiming.recordStopped && PreloadTiming.preloadStartTime == 0L) {
                PreloadTiming.preloadStartTime = SystemClock.elapsedRealtime();
                PreloadTiming.preloadStarted = true;
            }
            int value = LaunchExperimentHelper.Companion.getInstance().getValue();
            if (value > 0) {
                boolean isFirstGroup = true;
                // Example: a value of 1 keeps isFirstGroup true, while a value of 2 or more sets
                // it to false.
                if (value != 1) {
                    isFirstGroup = false;
                }
                HandlerThread handlerThread = new HandlerThread("preload_book_mall_data_thread");
                // 10 is Thread.MAX_PRIORITY.
                handlerThread.setPriority(10);
                handlerThread.start();
                new Handler(handlerThread.getLooper()).post(new BigCorePreloadTask(preLoader, isFirstGroup));
                // Ends the looper once the already posted preload has run.
                handlerThread.quitSafely();
                // The return skips the direct preload, so only one of the two paths runs.
                return;
            }
            TalveTixPreloader.preload(preLoader, null, false, 3);
        }
    }
}
