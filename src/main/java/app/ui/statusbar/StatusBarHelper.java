package app.ui.statusbar;

import android.view.Window;

import app.ui.screen.UiUtils;

/**
 * Status bar helpers for the bridges; the work is UiUtils'.
 */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /**
     * Dark icons are the light-status-bar flag: dark true for a light bar, false for a dark one.
     */
    public static void setDarkStatusIcons(Window window, boolean dark) {
        UiUtils.setLightStatusBar(window, dark);
    }
}
