package common.base.app.ui.statusbar;

import android.app.Activity;

import app.image.ScreenUtils;

/**
 * Status bar style for the full-screen pages: dark true gives dark icons over a light page, false
 * light icons over a dark one.
 */
public final class ApiServiceLocator {
    private ApiServiceLocator() {
    }

    public static boolean applyStatusBarStyle(Activity activity, boolean dark) {
        return ScreenUtils.setStatusBarDarkMode(activity, dark);
    }
}
