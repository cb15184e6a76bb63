package lib.infra.common.settings.service.registry;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.widget.scheme.ServiceLocator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lib.infra.common.settings.manager.SettingsManager;

/**
 * The services registered by interface; a settings interface that nobody registered answers with
 * its settings (SettingsManager's instance), a feature service with the implementation that
 * ServiceLocator has registered for it, any other such interface with null.
 */
public final class ServiceManager {
    public static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> cls, T service) {
        SERVICES.put(cls, service);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> cls) {
        Object service = SERVICES.get(cls);
        if (service == null && cls != null && ISettings.class.isAssignableFrom(cls)) {
            service = SettingsManager.obtain(cls);
        }
        if (service == null && cls != null) {
            service = ServiceLocator.findRegistered(cls);
        }
        return (T) service;
    }
}
