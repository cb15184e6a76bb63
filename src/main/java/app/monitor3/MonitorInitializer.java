/*
 * Creates the monitoring client from RpcContext settings. At construction it happens only when a
 * device id is already known. buildMonitor packs device id, channel, version and package name into
 * a JSON config. It then loads a factory class by name through reflection and hands the config to
 * it. If that class cannot be created or is not a MonitorFactory, null is returned and no monitor
 * exists.
 */
package app.monitor3;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.rpc.RpcContext;
import app.rpc.util.ReflectUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorInitializer {

    public final RpcContext config;
    /**
     * Stays null when the config has no device id or no factory is available; a caller may fill it
     * in later from another thread.
     */
    public volatile MonitorClient monitor;

    public MonitorInitializer(RpcContext config) {
        this.config = config;
        if (!TextUtils.isEmpty(config.deviceId)) {
            // With an empty device id, nothing is built here, so buildMonitor has to be called
            // once an id is known.
            this.monitor=  buildMonitor(config.deviceId);
        }
    }

    public final MonitorClient buildMonitor(@NonNull String deviceId) {
        // The channel comes from appKey and the package name from serviceName.
        final String channel = config.appKey;
        final String packageName = config.serviceName;
        Objects.requireNonNull(config);
        final String version = "1.2.0-alpha.27";
        boolean debug= config.logEnabled;
        Application application = config.application;
        JSONObject exConfig = new JSONObject();
        String deviceIdKey = "device_id";
        // Each key is added only when its value is non-null, and package_name also needs a
        // non-empty value. A JSONException is printed and that key is left out.
        if (TextUtils.isEmpty(deviceIdKey) || deviceId == null) {
        } else {
            try {
                exConfig.put(deviceIdKey, deviceId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String channelKey = "channel";
        if (TextUtils.isEmpty(channelKey) || channel == null) {
        } else {
            try {
                exConfig.put(channelKey, channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String versionKey = "app_version";
        if (TextUtils.isEmpty(versionKey)) {
        } else {
            try {
                exConfig.put(versionKey, version);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String packageNameKey = "package_name";
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(packageNameKey) || packageName == null) {
        } else {
            try {
                exConfig.put(packageNameKey, packageName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The factory is found by class name at runtime, so the monitor exists only when that
        // class is on the classpath.
        Object monitor = ReflectUtil.newInstance("com.bytedance.rpc.monitor.SlardarMonitorFactory");
        if (monitor instanceof MonitorFactory) {
            // debug follows the config's logEnabled flag, and the aid string is fixed.
            return ((MonitorFactory) monitor).create(application, "2381", debug, exConfig);
        }
        return null;
    }

}
