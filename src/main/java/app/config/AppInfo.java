/*
 * Reads a string from a Lazy that AppInfoLoader fills; getAppName casts the cached value to
 * String.
 */
package app.config;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class AppInfo {

    public static final AppInfo INSTANCE = null;

    public static final Lazy appName = AppUtilsKt.lazyUnsafe(AppInfoLoader.INSTANCE);

    public static String getAppName() {
        return (String) appName.getValue();
    }
}
