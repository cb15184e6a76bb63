package app.lib.settings.sdk.loader.impl;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * The context the settings classes open their storage with: the one set at init, else the
 * application's.
 */
public final class AppContextProvider {
    public static volatile Context context;

    private AppContextProvider() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    /**
     * Throws when no context is at hand yet, so that settings are never read before the app made
     * one.
     */
    public static void checkInit() {
        if (getContext() == null) {
            throw new IllegalStateException("settings used before the application context was set");
        }
    }

    public static Context getContext() {
        Context ctx = context;
        return ctx != null ? ctx : BaseApplication.getAppContext();
    }
}
