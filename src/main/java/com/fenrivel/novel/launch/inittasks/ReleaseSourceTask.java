package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import lib.device.android.process.check.ProcessChecker;
import app.image.LocalConfig;

/**
 * Resets both reader close counters on each main-process start. Other processes leave them as they
 * are.
 */
public final class ReleaseSourceTask extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (ProcessChecker.isMainProcess(application)) {
            LocalConfig.getInstance().resetNovelReaderCloseCount();
            LocalConfig.getInstance().resetComicReaderCloseCount();
        }
    }
}
