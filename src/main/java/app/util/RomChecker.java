package app.util;

import android.os.Build;

/**
 * The ROM the app runs on, looked at once when the class loads: its maker, lower case, and
 * checked, true from then on.
 */
public final class RomChecker {
    public static final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    public static final boolean checked = true;
}
