package app.core;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * The application's context, for code that has none at hand.
 */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return BaseApplication.getAppContext();
    }
}
