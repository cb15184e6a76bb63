package app.immersionbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * What the status bar code needs to know about the device: the API level and which vendor ROM
 * (MIUI, EMUI, Flyme) it runs, read from the ROM's system properties.
 */
public final class PermissionRequester {

    public static final int sdkInt = Build.VERSION.SDK_INT;

    private PermissionRequester() {
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(systemProperty("ro.build.version.emui"));
    }

    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
