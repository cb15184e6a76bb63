/*
 * Returns one shared settings object per class, picking the store from the class's type. ISettings
 * subtypes go through the per-class locked PermissionRequester cache, ILocalSettings subtypes go
 * through LocalSettingsManager, and any other class is rejected. Before any lookup, the calling
 * process is checked while allowReadSettings is false: the main process on its main thread only
 * gets an error log, and a process whose name ends in ":smp" gets an exception.
 */
package app.push.settings;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.push.settings.registry.SettingsRegistry;
import app.push.settings.util.ProcessNameResolver;

import com.bytedance.push.settings.ILocalSettings;
import com.bytedance.push.settings.ISettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsManager {
    public static final SettingsRegistry settingsCallback = new SettingsRegistry();
    public static final LocalSettingsManager localSettingsManager = new LocalSettingsManager(settingsCallback);
    public static final PermissionRequester settingsCache = new PermissionRequester();
    /**
     * Starts false, and the process checks in getSettings apply only while it is false.
     */
    public static boolean allowReadSettings = false;

    public static <T> T getSettings(Context context, Class<T> clazz) {
        StringBuilder stringBuilder;
        String processName = ProcessNameResolver.getProcessName(context);
        // Only a log line with the current stack is written here, and the read then goes on as
        // normal.
        if (!allowReadSettings && TextUtils.equals(processName, context.getPackageName()) && Looper.myLooper() == Looper.getMainLooper()) {
            stringBuilder = new StringBuilder("not allow read settings on main process before start:");
            stringBuilder.append(Log.getStackTraceString(new Throwable()));
            Log.e("SettingsManager", stringBuilder.toString());
        } else if (!allowReadSettings && !(TextUtils.isEmpty(processName) || !processName.endsWith(":smp"))) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("error_type", 2);
                JSONArray jSONArray = new JSONArray();
                // Each frame becomes an object holding its class, file, method and line, and the
                // whole array is stored as a string under stack_trace.
                for (StackTraceElement stackTraceElement : new Throwable().getStackTrace()) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("class_name", stackTraceElement.getClassName());
                    jSONObject2.put("file_name", stackTraceElement.getFileName());
                    jSONObject2.put("method_name", stackTraceElement.getMethodName());
                    jSONObject2.put("line_number", stackTraceElement.getLineNumber());
                    jSONArray.put(jSONObject2);
                }
                jSONObject.put("stack_trace", jSONArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The caller gets this exception instead of a settings object.
            throw new RuntimeException("read settings on smp before allowReadSettings is true,it will make process isolation failed !!");
        }
        Object createLocalSettings;
        // ISettings is tested first, so a class that implements both interfaces is served from the
        // ISettings cache.
        if (ISettings.class.isAssignableFrom(clazz)) {
            PermissionRequester cache = settingsCache;
            ISettings settings = cache.instances.get(clazz);
            // A hit takes no lock. Only a miss goes through the get-or-create lock path below.
            if (settings == null) {
                // one lock object per settings class, so different classes are created in parallel
                Object lock = null;
                // The per-class lock is created under cache.locks, so two threads racing on the
                // same class end up sharing one lock object.
                synchronized (cache.locks) {
                    if (cache.locks.containsKey(clazz)) {
                        lock = cache.locks.get(clazz);
                    }
                    if (lock == null) {
                        lock = new Object();
                        cache.locks.put(clazz, lock);
                    }
                }
                synchronized (lock) {
                    // This is checked again under the per-class lock, so only the first thread
                    // creates the instance and later waiters find the stored one.
                    settings = cache.instances.get(clazz);
                    if (settings == null) {
                        settings = PermissionRequester.create(context, clazz);
                        cache.instances.put(clazz, settings);
                    }
                }
            } else if (cache.locks.containsKey(clazz)) {
                cache.locks.remove(clazz);
            }
            return (T) settings;
        } else if (ILocalSettings.class.isAssignableFrom(clazz)) {
            LocalSettingsManager localSettingsManager = SettingsManager.localSettingsManager;
            ILocalSettings iLocalSettings = (ILocalSettings) localSettingsManager.cache.get(clazz);
            Object obj = iLocalSettings;
            if (iLocalSettings == null) {
                // Local settings share one lock, the manager itself, across all classes, with the
                // same check, lock and re-check steps as above.
                synchronized (localSettingsManager) {
                    ILocalSettings iLocalSettings2 = (ILocalSettings) localSettingsManager.cache.get(clazz);
                    obj = iLocalSettings2;
                    if (iLocalSettings2 == null) {
                        obj = localSettingsManager.createLocalSettings(context, clazz);
                        localSettingsManager.cache.put(clazz, obj);
                    }
                }
            }
            createLocalSettings = obj;
            return (T) createLocalSettings;
        } else {
            // Reached for any class that implements neither ISettings nor ILocalSettings.
            throw new IllegalArgumentException("tClass must be child of ISettings or ILocalSettings");
        }
    }
}
