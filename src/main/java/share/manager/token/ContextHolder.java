/*
 * Holds an Android Context for the token code: the shared InstanceHolder copy takes the manager's
 * context once, on first use, while a holder built with a context also keeps its application
 * context as delegate.
 */
package share.manager.token;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    /**
     * Later changes to the manager's context are not seen by this holder.
     */
    private ContextHolder() {
        context = ShareSdkManager.ManagerHolder.instance.context;
    }

    /**
     * The holder set up for the main process; its delegate is the application context.
     */
    public static volatile ContextHolder instance;
    public Context delegate;

    public ContextHolder(Context context) {
        this.context = context;
        init();
    }

    public void init() {
        if (context != null) {
            delegate = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static class InstanceHolder {
        public static ContextHolder instance = new ContextHolder();
    }
}
