/*
 * Completion listener for the install request that only logs the module name; it runs whether the
 * request succeeded or failed and changes no state.
 */
package app.splitinstall;

import com.google.android.play.core.tasks.Task;
import app.image.LogUtils2;

public final class InstallCompleteListener<ResultT> implements com.google.android.play.core.tasks.OnCompleteListener<Integer> {
    public final String moduleName;

    public InstallCompleteListener(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override // b.j.a.e.a.i.a
    public final void onComplete(Task<Integer> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        LogUtils2.infoLogAlt("aab-delivery", "executeTaskImpl api completed, moduleName=" + this.moduleName);
    }
}
