package app.device.harmony;

import java.lang.reflect.Method;

/**
 * Reads a system property; "" when it is not set or can't be read.
 */
public final class HarmonyProps {
    private HarmonyProps() {
    }

    public static String get(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
