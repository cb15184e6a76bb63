package app.common.shortvideo.core.base.env;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * The application context for the short series views.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }
}
