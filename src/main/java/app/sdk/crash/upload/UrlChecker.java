package app.sdk.crash.upload;

import com.bytedance.crash.CrashType;

import app.sdk.crash.runtime.CrashSettings;

/**
 * Whether a crash of a type is not to be uploaded: when the server's settings turn that type off.
 */
public class UrlChecker {

    public static boolean shouldSkip(String url, CrashType type) {
        return CrashSettings.getInt("custom_event_settings", "npth_simple_setting", "disable_" + type.name().toLowerCase()) == 1;
    }
}
