/*
 * Success listener for the install request, whose result is the new session id; it finds the
 * module's task through the manager's callback and hands the id to onSessionCreated.
 */
package app.splitinstall;

import app.image.LogUtils2;
import app.util2.AppUtils;

public final class InstallSuccessListener<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener {
    public final AabInstallManager manager;
    public final String moduleName;

    public InstallSuccessListener(AabInstallManager aabInstallManager, String moduleName) {
        this.manager = aabInstallManager;
        this.moduleName = moduleName;
    }

    @Override // b.j.a.e.a.i.c
    public void onSuccess(Object obj) {
        // The result is an Integer session id; a null result would fail the non-null check below.
        Integer num = (Integer) obj;
        AabInstallManager.TaskCallback taskCallback = this.manager.callback;
        AabInstallTask findTask = taskCallback == null ? null : taskCallback.findTask(this.moduleName);
        // Without a task, the id is only logged and is not stored anywhere.
        if (findTask == null) {
            LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("executeTaskImpl api succeed, moduleName=").append(this.moduleName).append(", but task is null! sessionId=").append(num).toString());
            return;
        }
        LogUtils2.infoLogAlt("aab-delivery", AppUtils.newBuilderWithText("executeTaskImpl api succeed, moduleName=").append(this.moduleName).append(" sessionId=").append(num).toString());
        AabInstallManager.TaskCallback taskCallback2 = this.manager.callback;
        if (taskCallback2 != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "sessionId");
            // With InstallCallbacks as the callback, this stores the id and the start time on the
            // task.
            taskCallback2.onSessionCreated(findTask, num.intValue());
        }
    }
}
