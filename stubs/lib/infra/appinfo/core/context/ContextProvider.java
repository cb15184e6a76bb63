package lib.infra.appinfo.core.context;

import android.content.Context;

/**
 * Stand-in for the app-info SDK's context provider: hands back the application context.
 */
public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public static ContextProvider of(Context context) {
        return new ContextProvider(context.getApplicationContext());
    }

    public Context getContext() {
        return context;
    }
}
