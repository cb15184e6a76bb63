/*
 * Dismisses the safe-mode loading dialog, relaunches the app in a fresh task and ends the current
 * process. It is posted by the clear-data handler once the wipe is done.
 */
package app.safemode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.fenrivel.baselib.sync.AppContextDelegator;
import com.fenrivel.novel.launch.safemode.SafeModeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RestartAppRunnable implements Runnable {
    public final SafeModeActivity activity;

    public RestartAppRunnable(SafeModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Dialog dia = this.activity.dialog;
        // The dialog field may be null if none was ever shown.
        if (dia != null) dia.dismiss();
        Context applicationContext = AppContextDelegator.INSTANCE.getApplication();
        // Throws before anything is launched if no application context is available.
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Relaunch the app, then kill the current process
        String packageName = applicationContext.getPackageName();
        Intent intent = applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
        // NEW_TASK is required to start from an application context, and CLEAR_TASK drops the
        // existing task stack. With no launch intent, no activity is started, but the process is
        // still killed.
        if (intent != null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (intent != null) applicationContext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
        // Reached only if neither killProcess nor System.exit ends the process.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
