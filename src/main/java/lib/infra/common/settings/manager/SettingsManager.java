package lib.infra.common.settings.manager;

import android.content.Context;

import app.lib.settings.sdk.loader.impl.AppContextProvider;
import app.lib.settings.sdk.loader.impl.DefaultSettingsLoader;
import app.lib.settings.sdk.loader.model.KeyValueStorage;
import app.lib.settings.sdk.loader.model.SettingsAnnotation;
import app.lib.settings.sdk.loader.model.SettingsUpdate;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one instance per settings interface: its generated IXxx$$Impl class, over the storage
 * that the interface's SettingsAnnotation names. updateSettings passes the settings reply kept on
 * the device to every instance made so far and to the update listeners.
 */
public final class SettingsManager {
    public static final Map<SettingsUpdateListener, Boolean> UPDATE_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> SETTINGS = new ConcurrentHashMap<>();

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
     * Passes the reply kept on the device to the settings made so far, then to the listeners.
     */
    public static void updateSettings(boolean force) {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return;
        }
        SettingsUpdate update = DefaultSettingsLoader.getInstance(context).load("");
        if (update == null) {
            return;
        }
        for (Object settings : SETTINGS.values()) {
            update(settings, update);
        }
        for (SettingsUpdateListener listener : UPDATE_LISTENERS.keySet()) {
            listener.onSettingsUpdate(update);
        }
    }
}
