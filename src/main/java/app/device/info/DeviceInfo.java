/*
 * Collects the device, OS, locale, time-zone, display and app-version details into a JSON header,
 * together with the device and install ids stored in the shared preferences file, and resolves the
 * user agent. Static volatile fields keep values between calls. fillHeader refreshes appVersion
 * and versionCode on every call, while sdkVersion and cachedAbVersion are only read in this class,
 * so callers must assign them.
 */
package app.device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device and app details of the log and registration header.
 */
public final class DeviceInfo {
    public static volatile String sdkVersion;
    public static volatile String userAgent;
    public static volatile String userAgentDefault;
    public static volatile String cachedAbVersion;
    public static volatile String appVersion;
    private static volatile int versionCode;

    private DeviceInfo() {
    }

    public static int getVersionCode() {
        return versionCode;
    }

    /**
     * The stored user agent, else the system's default one.
     */
    public static String getUserAgent(Context context) {
        // The user agent is resolved in this order: the value in memory, then the "user_agent"
        // preference, then the system default. An empty stored value counts as missing.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        String stored = DeviceConfig.getPrefs(context).getString("user_agent", null);
        if (!TextUtils.isEmpty(stored)) {
            userAgent = stored;
            return stored;
        }
        // The default is computed once and kept. If WebSettings throws, the "http.agent" property
        // (or "") is cached instead, and WebSettings is not tried again.
        if (userAgentDefault == null) {
            try {
                userAgentDefault = WebSettings.getDefaultUserAgent(context);
            } catch (Throwable e) {
                userAgentDefault = System.getProperty("http.agent", "");
            }
        }
        return userAgentDefault;
    }

    /**
     * Puts the device and app details into header; the phone's details (model, carrier) are left
     * out when forbidPhoneDetail is set. The stored ids go in too. True once the header is filled.
     */
    public static boolean fillHeader(Context context, JSONObject header, boolean forbidPhoneDetail) {
        if (context == null || header == null) {
            return false;
        }
        // If the package lookup fails, the header gets the values from the last successful call,
        // or null and 0 if none has succeeded.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
            versionCode = info.versionCode;
        } catch (Throwable ignored) {
        }
        try {
            SharedPreferences prefs = DeviceConfig.getPrefs(context);
            header.put("package", context.getPackageName());
            header.put("app_version", appVersion);
            header.put("version_code", versionCode);
            header.put("sdk_version", sdkVersion);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("os_api", Build.VERSION.SDK_INT);
            if (!forbidPhoneDetail) {
                header.put("device_model", Build.MODEL);
                header.put("device_brand", Build.BRAND);
                header.put("device_manufacturer", Build.MANUFACTURER);
            }
            header.put("language", Locale.getDefault().getLanguage());
            header.put("region", Locale.getDefault().getCountry());
            TimeZone zone = TimeZone.getDefault();
            header.put("tz_name", zone.getID());
            // This is the current offset in seconds, daylight saving included; for example, UTC+8
            // gives 28800.
            header.put("tz_offset", zone.getOffset(System.currentTimeMillis()) / 1000);
            // This is the raw offset in whole hours, truncated by integer division: UTC+5:30 is
            // 19800000 ms, which gives 5.
            header.put("timezone", zone.getRawOffset() / 3600000);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Height comes first: height 2400 and width 1080 give "2400*1080".
            header.put("resolution", metrics.heightPixels + "*" + metrics.widthPixels);
            header.put("display_density", metrics.densityDpi);
            header.put("density_dpi", metrics.densityDpi);
            if (!TextUtils.isEmpty(cachedAbVersion)) {
                header.put("ab_sdk_version", cachedAbVersion);
            }
            // Each id is added only when it is stored and non-empty, so a device that has not
            // registered yet gets a header without ids.
            String deviceId = prefs.getString("device_id", null);
            if (!TextUtils.isEmpty(deviceId)) {
                header.put("device_id", deviceId);
            }
            String installId = prefs.getString("install_id", null);
            if (!TextUtils.isEmpty(installId)) {
                header.put("install_id", installId);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
