/*
 * Holds the crash reporter's shared, process-wide settings in static fields. These are the app
 * context, a debug and config holder, a replaceable device id provider and common upload
 * parameters, plus the process name, which is worked out lazily. Setters ignore null, so getters
 * never hand out a null provider or params object. Upload URLs are built on each call from
 * ServerConfig.server().
 */
package app.sdk.npth;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.bytedance.crash.runtime.ConfigManager;

import app.net.ServerConfig;
import app.solbevik.crash.CommonParams;

/**
 * The crash reporter's environment: the app context, its configuration, the device id and the
 * common parameters of its uploads.
 */
public final class NpthEnv {
    public static volatile Context context;
    public static final Config config = new Config();
    private static volatile DeviceProvider deviceProvider = new DeviceProvider();
    private static volatile CommonParams params = new CommonParams(null);
    private static volatile String processName;

    private NpthEnv() {
    }

    /**
     * The name is cached only once it is non-null. On Android P and later it comes from
     * Application.getProcessName(); otherwise, or when that gives null, it comes from the
     * context's package name. If both are unavailable, for example before context is set on an
     * older device, "" is returned and the lookup runs again next time.
     */
    public static String getProcessName() {
        if (processName == null) {
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
            if (name == null && context != null) {
                name = context.getPackageName();
            }
            processName = name;
        }
        return processName == null ? "" : processName;
    }

    public static String getCurrentProcessName() {
        return getProcessName();
    }

    public static DeviceProvider getDeviceProvider() {
        return deviceProvider;
    }

    /**
     * A null argument is ignored, so the current provider stays in place.
     */
    public static void setDeviceProvider(DeviceProvider provider) {
        if (provider != null) {
            deviceProvider = provider;
        }
    }

    public static CommonParams getParams() {
        return params;
    }

    /**
     * A null argument is ignored, keeping the previous params.
     */
    public static void setParams(CommonParams commonParams) {
        if (commonParams != null) {
            params = commonParams;
        }
    }

    /**
     * Gives the id of this device; empty until the host app sets one.
     */
    public static class DeviceProvider {
        public volatile String deviceId = "";

        public String getDeviceId() {
            return deviceId;
        }
    }

    /**
     * Debug mode and the upload addresses, which point at the app's server setting.
     */
    public static class Config {
        public volatile boolean debugMode;
        public volatile ConfigManager.a encryptImpl = new ConfigManager.a();

        public boolean isDebugMode() {
            return debugMode;
        }

        public ConfigManager.a getEncryptImpl() {
            return encryptImpl;
        }

        /**
         * Each call reads ServerConfig.server() again, so a changed server shows up in the next
         * URL. The result is that value with "/crash/java" appended.
         */
        public String getJavaCrashUploadUrl() {
            return ServerConfig.server() + "/crash/java";
        }

        public String getLaunchCrashUploadUrl() {
            return ServerConfig.server() + "/crash/launch";
        }

        public String getNativeCrashUploadUrl() {
            return ServerConfig.server() + "/crash/native";
        }
    }
}
