package app.splitinstall;

import b.j.a.e.a.i.r;
import app.image.LogUtils2;

/**
 * Logs completion for moduleName only and changes no task state.
 */
public final class InstallCompleteListener<ResultT> implements b.j.a.e.a.i.a<Integer> {
    public final String moduleName;

    public InstallCompleteListener(String moduleName) {
        this.moduleName = moduleName;
    }

    @Override // b.j.a.e.a.i.a
    public final void a(r<Integer> task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        LogUtils2.infoLogAlt("aab-delivery", "executeTaskImpl api completed, moduleName=" + this.moduleName);
    }
}
