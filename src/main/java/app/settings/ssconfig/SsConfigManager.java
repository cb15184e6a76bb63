/*
 * Gates and serves config values: every reader first asks isEnabled, which is true when trace
 * debugging is on or the settings refresh is marked initialized, and otherwise hands back the
 * caller's default. Keyed values come from AbValueStore using the class registered for the key in
 * serviceClasses, server AB values come from serverAbMap, and whole settings objects come from
 * SettingsManager and are read through their interface's single declared method, cached per
 * interface. The maps are concurrent so that registration and reads can run on different threads.
 */
package app.settings.ssconfig;

import androidx.annotation.NonNull;

import app.debug.DebugFlags;
import app.image.LogUtils2;
import app.util2.AppUtils;

import lib.infra.abtest.AbValueStore;
import lib.infra.common.settings.manager.SettingsManager;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * ssConfig 相关的全局状态与取值入口
 */
public class SsConfigManager {

    /**
     * Filled by register and read by getValueWith; a key that was never registered passes a null
     * class to AbValueStore.
     */
    public static final Map<String, Class> serviceClasses = new ConcurrentHashMap();
    public static final Map<String, Class> implClasses = new ConcurrentHashMap();
    public static final Map<Class, Method> methodCache = new ConcurrentHashMap();
    public static final Map<String, Object> serverAbMap = new ConcurrentHashMap();
    public static final Set<SsConfigManager.Callback2> callbacks = new CopyOnWriteArraySet();


    /**
     * Set true by AbTestInitializer after a successful AB response.
     */
    public static volatile boolean isAbReady = false;
    public static volatile boolean preloadStarted = false;
    public static volatile boolean settingsReady = false;
    public static boolean logged = false;

    public static boolean isEnabled() {
        if (DebugFlags.isTraceEnabled) {
            return true;
        } else {
            return SettingsRefreshTask.initialized;
        }

    }

    public static <T> T getValue(String key, T defaultValue) {
        // Example: while isEnabled is false, getValue("k", 5) returns 5 without touching
        // AbValueStore.
        return !isEnabled() ? defaultValue : getValueWith(key, defaultValue, true, true);
    }

    /** getValueWith under the name the global player calls it by. */
    public static <T> T getValue(String key, T defaultValue, boolean withRemote, boolean withCache) {
        // The enabled check is left to getValueWith, which gives back the same default when
        // disabled.
        return getValueWith(key, defaultValue, withRemote, withCache);
    }

    /**
     * getValueWith under the name the reader's skin helper calls it by.
     */
    public static <T> T getSettings(String key, T defaultValue, boolean withRemote, boolean withCache) {
        return getValueWith(key, defaultValue, withRemote, withCache);
    }

    public static <T> T getSettings(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    /**
     * The form with both the remote and the cached source allowed.
     */
    public static <T> T getValueWith(String key, T defaultValue) {
        return getValueWith(key, defaultValue, true, true);
    }

    public static <T> T getValueWith(String key, T defaultValue, boolean withRemote, boolean withCache) {
        if (!isEnabled()) {
            return defaultValue;
        } else {
            Class sConfigValue = serviceClasses.get(key);
            // A null key throws NullPointerException at the lookup above, since ConcurrentHashMap
            // rejects null keys.
            return AbValueStore.getValue(key, sConfigValue, defaultValue, withRemote);
        }
    }

    public static <T> T getValueNoCache(String key, T defaultValue) {
        // Passes withRemote as false, so AbValueStore is asked without the remote source.
        return !isEnabled() ? defaultValue : getValueWith(key, defaultValue, false, true);
    }

    public static <T> T getValueNoRemote(String key, T defaultValue) {
        return !isEnabled() ? defaultValue : getValueWith(key, defaultValue, false, false);
    }


    public static <T> T getServerAbValue(String key, T defaultValue) {
        ServerAbLoader.ensureLoaded();
        try {
            if (!logged) {
                LogUtils2.infoLogAlt("SsConfigMgr", "before getServerABValue, serverAbMap: " + serverAbMap);
            }

            // ConcurrentHashMap holds no null values, so a present key gives a non-null value; the
            // cast is unchecked, so a value of another type is returned as stored and any
            // ClassCastException surfaces at the caller.
            if (serverAbMap.containsKey(key)) {
                Object value = serverAbMap.get(key);
                LogUtils2.infoLogAlt("SsConfigMgr", "after getServerABValue, value: " + value);
                return (T) value;
            } else {
                return defaultValue;
            }
        } catch (Exception exception) {
            LogUtils2.errorLogAlt("SsConfigMgr", AppUtils.appendExceptionMessage(exception, AppUtils.newBuilderWithText("getServerABValue falied:")));
            return defaultValue;
        }
    }

    public static <T> T getSettings(Class settingInterface) {
        if (!isEnabled()) {
            return null;
        } else {
            Object settings = SettingsManager.obtain(settingInterface);
            if (settings != null && settingInterface != null) {
                try {
                    Method method = methodCache.get(settingInterface);
                    // The method is looked up once per interface and cached; when the interface
                    // declares zero methods or several, nothing is cached, so the error is logged
                    // again and null is returned on every call.
                    if (method == null) {
                        // 只有唯一声明的方法时才可直接调用
                        Method[] methods = settingInterface.getDeclaredMethods();
                        if (methods.length == 1) {
                            method = methods[0];
                            methodCache.put(settingInterface, method);
                        } else {
                            Object[] args = new Object[]{settingInterface, methods.length};
                            LogUtils2.errorLogAlt(LogUtils2.TAG, "cannot invoke settings method，class=%s，current_length = %s", args);
                        }
                    }

                    if (method != null) {
                        // The cached method is invoked with no arguments on the object
                        // SettingsManager.obtain supplied; if the invoke throws, the failure is
                        // logged and the result is null.
                        return (T) method.invoke(settings);
                    }
                } catch (Exception exception) {
                    Object[] object = new Object[]{settings, settingInterface, exception};
                    LogUtils2.errorLogAlt(LogUtils2.TAG, "cannot invoke settings method，object = %s,interface = %s,error = %s", object);
                }
            }

            // Reached when obtain gave null, the interface is null, the method count was not one,
            // or the invoke failed.
            return null;
        }

    }

    public static void register(@NonNull String key, @NonNull Class newValue, @NonNull Class<?> defaultValue) {
        // Both maps use the same key, so a later register for that key replaces both entries; a
        // null key or class throws, since ConcurrentHashMap rejects nulls.
        implClasses.put(key, defaultValue);
        serviceClasses.put(key, newValue);
    }

    /**
     * Element type of the callbacks set, a copy-on-write set, so adding entries does not disturb
     * an iteration already running.
     */
    public interface Callback2 {
        void onCallback();
    }

}
