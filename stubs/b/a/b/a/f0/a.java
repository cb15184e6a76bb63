// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: a page's context, with the services the host registered on it by type.
package b.a.b.a.f0;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a {
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    /** The service registered under the type, or null. */
    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> type) {
        return (T) services.get(type);
    }

    /** Registers a service under the type (null removes it). */
    public <T> void e(Class<T> type, Object service) {
        if (service == null) {
            services.remove(type);
        } else {
            services.put(type, service);
        }
    }
}
