package share.manager.token;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    private ContextHolder() {
        // Keeps the context the manager holds when this holder is first loaded; a later
        // reassignment of the manager's context is not picked up.
        context = ShareSdkManager.ManagerHolder.instance.context;
    }

    public static class InstanceHolder {
        public static ContextHolder instance = new ContextHolder();
    }
}
