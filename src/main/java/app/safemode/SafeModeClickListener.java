/*
 * Handles the safe-mode "clear data" click. It shows a loading dialog and saves the crash
 * counters. Then it removes dynamic shortcuts and deletes the app's internal and external data
 * directories, restores the counters, records "CLEAR_DATA" as the fix method, and restarts the app
 * after one second. The dialog is stored on the activity so that RestartAppRunnable can dismiss
 * it. The two deletions run in separate try blocks, so a failure in one still lets the other run.
 */
package app.safemode;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.pm.ShortcutManagerCompat;

import app.common.ui.dialog.LoadingDialog;
import app.file.FileUtils;
import app.image.LogUtils2;
import app.shortcut.AppShortcutHelper;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.launch.safemode.SafeModeActivity;

import java.io.File;
import java.util.Objects;

public final class SafeModeClickListener implements View.OnClickListener {
    public final SafeModeActivity activity;

    public SafeModeClickListener(SafeModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        // Stored on the activity, not in a local, because RestartAppRunnable dismisses it through
        // that field.
        this.activity.dialog = new LoadingDialog(this.activity, 0, 2);
        Dialog dia = this.activity.dialog;
        if (dia != null) dia.show();
        SafeModeActivity context = this.activity;
        Objects.requireNonNull(context);
        // The counters are captured before the wipe so they can be written back once the data is
        // gone.
        int crashNum = SafeModeSpHelper.getCrashNum();
        int crashTime = SafeModeSpHelper.getSharedPrefs().getInt("enter_safe_mode_page_time", 0);
        AppShortcutHelper companion = AppShortcutHelper.Companion;
        // Throws if no shortcut helper instance exists. The instance itself is not used afterward.
        Objects.requireNonNull(AppShortcutHelper.getInstance());
        ShortcutManagerCompat.removeAllDynamicShortcuts(BaseApplication.getAppContext());
        try {
            // The parent of the files directory is the app's private data root, so the whole tree
            // under it is targeted, not just files.
            File innerDataDir = BaseApplication.getInstance().getFilesDir().getParentFile();
            LogUtils2.infoLogAlt("SafeModeFileDeleter", new StringBuilder().append("try delete all files in:")
                    .append(innerDataDir != null ? innerDataDir.getAbsolutePath() : null).toString());
            FileUtils.deleteDirectory(innerDataDir);
        } catch (Throwable e) {
            Object[] args = new Object[]{e, "innerDataDir"};
            LogUtils2.errorLogAlt(LogUtils2.TAG, "SafeModeFileDeleter", args);
        }
        try {
            // getExternalFilesDir returns null when external storage is unavailable. The resulting
            // exception is caught below and logged as "outerDataDir".
            File outerDataDir = BaseApplication.getInstance().getExternalFilesDir(null).getParentFile();
            LogUtils2.infoLogAlt("SafeModeFileDeleter", new StringBuilder().append("try delete all files in:")
                    .append(outerDataDir != null ? outerDataDir.getAbsolutePath() : null).toString());
            FileUtils.deleteDirectory(outerDataDir);
        } catch (Throwable e) {
            Object[] args = new Object[]{e, "outerDataDir"};
            LogUtils2.errorLogAlt(LogUtils2.TAG, "SafeModeFileDeleter", args);
        }
        // Keep the crash statistics across the data wipe
        SafeModeSpHelper.setCrashNum2(crashNum);
        SafeModeSpHelper.setEnterSafeModePageTime(crashTime);
        // Saved after the wipe, so it survives the deletion.
        SafeModeSpHelper.setCrashFixMethod2("CLEAR_DATA");
        // The restart runs on the main looper 1000 ms later, and the loading dialog stays visible
        // until then.
        int delayMs = 1000;
        (new Handler(Looper.getMainLooper())).postDelayed((Runnable) (new RestartAppRunnable(this.activity)), delayMs);
    }
}
