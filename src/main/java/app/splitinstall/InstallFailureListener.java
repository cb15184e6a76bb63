/*
 * Failure listener for the install request: it looks up the module's task through the manager's
 * callback and forwards the exception to onFailed, or only logs when no task matches.
 */
package app.splitinstall;

import app.image.LogUtils2;
import app.util2.AppUtils;

public final class InstallFailureListener implements com.google.android.play.core.tasks.OnFailureListener {
    public final AabInstallManager manager;
    public final String moduleName;

    public InstallFailureListener(AabInstallManager aabInstallManager, String moduleName) {
        this.manager = aabInstallManager;
        this.moduleName = moduleName;
    }

    @Override // b.j.a.e.a.i.b_2
    public final void onFailure(Exception exc) {
        AabInstallManager.TaskCallback taskCallback = this.manager.callback;
        AabInstallTask findTask = taskCallback == null ? null : taskCallback.findTask(this.moduleName);
        // With no task there is nothing to retry or clean up, so the error is only logged.
        if (findTask == null) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("executeTaskImpl api fail, moduleName=").append(this.moduleName).append(", but task is null! err=").append(exc).toString());
            return;
        }
        LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("executeTaskImpl api fail, moduleName=").append(this.moduleName).append(" err=").append(exc).toString());
        AabInstallManager.TaskCallback taskCallback2 = this.manager.callback;
        if (taskCallback2 != null) {
            // The raw exception is passed on; unless it is an AabInstallException, onFailed
            // handles it with its sentinel code.
            taskCallback2.onFailed(findTask, exc);
        }
    }
}
