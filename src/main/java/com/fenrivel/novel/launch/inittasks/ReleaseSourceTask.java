/*
 * In the main process only, resets the novel-reader and comic-reader close counts kept in
 * LocalConfig at startup; other processes leave them unchanged.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.image.LocalConfig;

public final class ReleaseSourceTask extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (AppUtilsKt.isMainProcess(application)) {
            LocalConfig.getInstance().resetNovelReaderCloseCount();
            LocalConfig.getInstance().resetComicReaderCloseCount();
        }
    }
}
