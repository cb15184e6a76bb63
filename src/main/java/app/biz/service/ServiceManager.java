package app.biz.service;

import app.widget.scheme.SchemeTarget;
import app.widget.scheme.ServiceLocator;

/**
 * The feature services under the name BookDownloadInitializer looks them up by: each lookup goes
 * to ServiceLocator, where NInterfaceInitializer registers them.
 */
public final class ServiceManager {
    public static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static <T extends SchemeTarget> T getService(Class<T> cls) {
        return ServiceLocator.getService(cls);
    }
}
