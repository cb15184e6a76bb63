package lib.infra.common.settings.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.settings.sdk.config.AccountCallHelper;
import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.lib.settings.sdk.loader.model.SettingsUpdate;
import app.net.HttpRequester;

import com.bytedance.news.common.settings.SettingsConfigProvider;

import lib.infra.common.settings.service.registry.ServiceManager;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one instance per settings interface: its generated IXxx$$Impl class, over the storage
 * that the interface's SettingsAnnotation names. updateSettings fetches the settings reply, keeps it
 * on the device and passes it to every instance made so far and to the update listeners.
 */
public final class SettingsManager {
    public static final Map<SettingsUpdateListener, Boolean> UPDATE_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> SETTINGS = new ConcurrentHashMap<>();
    /** The settings service (the address the API monitor names); HttpRequester sends it to app.server. */
    private static final String SETTINGS_URL = "https://api.bookapp.example/service/settings/v3/";

    private SettingsManager() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T obtain(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        Object settings = SETTINGS.get(cls);
        if (settings == null) {
            synchronized (SETTINGS) {
                settings = SETTINGS.get(cls);
                if (settings == null) {
                    settings = create(cls);
                    if (settings != null) {
                        SETTINGS.put(cls, settings);
                    }
                }
            }
        }
        return (T) settings;
    }

    private static Object create(Class<?> cls) {
        SettingsAnnotation annotation = cls.getAnnotation(SettingsAnnotation.class);
        String name = annotation != null ? annotation.storageKey() : cls.getName();
        Context context = AppContextProvider.getContext();
        try {
            Class<?> impl = Class.forName(cls.getName() + "$$Impl", true, cls.getClassLoader());
            Object settings = impl.getConstructor(KeyValueStorage.class)
                    .newInstance(new KeyValueStorage(context, name));
            // Values stored by an earlier run are taken in at once.
            update(settings, null);
            return settings;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static void update(Object settings, SettingsUpdate update) {
        try {
            Method method = settings.getClass().getMethod("updateSettings", SettingsUpdate.class);
            method.invoke(settings, update);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    /**
     * Asks the settings service for the settings (on the executor of the app's settings config) and
     * keeps its reply on the device, then passes the reply kept on the device to the settings made
     * so far and to the listeners.
     */
    public static void updateSettings(boolean force) {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return;
        }
        Object provider = ServiceManager.SERVICES.get(SettingsConfigProvider.class);
        Object config = provider instanceof SettingsConfigProvider ? ((SettingsConfigProvider) provider).getConfig() : null;
        if (config instanceof AccountCallHelper && ((AccountCallHelper) config).executor != null) {
            ((AccountCallHelper) config).executor.execute(() -> {
                fetch(context);
                dispatch(context);
            });
        } else {
            dispatch(context);
        }
    }

    /** Keeps the settings service's reply ("data"."settings", with its "ctx_infos") on the device. */
    private static void fetch(Context context) {
        try {
            JSONObject reply = new JSONObject(HttpRequester.get(-1, SETTINGS_URL));
            JSONObject data = reply.optJSONObject("data");
            if (reply.optInt("code", -1) == 0 && data != null && data.optJSONObject("settings") != null) {
                DefaultSettingsLoader.getInstance(context).save("",
                        new SettingsUpdate(data.optJSONObject("settings"), data.optString("ctx_infos")));
            }
        } catch (Exception e) {
            // No reply, or one that is not JSON: the reply kept on the device stays.
        }
    }

    private static void dispatch(Context context) {
        SettingsUpdate update = DefaultSettingsLoader.getInstance(context).load("");
        if (update == null) {
            return;
        }
        for (Object settings : SETTINGS.values()) {
            update(settings, update);
        }
        // The listeners update pages: they hear of the settings on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SettingsUpdateListener listener : UPDATE_LISTENERS.keySet()) {
                listener.onSettingsUpdate(update);
            }
        });
    }
}
