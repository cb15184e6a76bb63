/*
 * On Samsung devices running Android 5.1 only, logs the value of LaunchFlags.isInitialized and,
 * when it is true, calls Nuwa.gcCalmDown with three fixed float arguments; on every other device
 * the task does nothing.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;
import android.os.Build;

import com.belnevio.read.nuwa.Nuwa;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import lib.helper.common.util.AppUtils;
import app.launch.LaunchFlags;
import app.image.LogUtils2;
import app.image.NavigationBarUtils;

public final class Nuwa51SamsungFixInitializer extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 && NavigationBarUtils.isSamsungDevice()) {
            LogUtils2.infoLogAlt("LaunchExperimentSpManager", AppUtils.newBuilderWithText("isOpenNuwa51SamsungFix:").append(LaunchFlags.isInitialized).toString());
            if (LaunchFlags.isInitialized) {
                Nuwa.gcCalmDown(6.0f, 2.0f, 1.5f);
            }
        }
    }
}
