// Stand-in for the xbridge kit's container of the objects a bridge call may use (app.bridge.kit.core.model.provider), written from its callers.
package app.bridge.kit.core.model.provider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParamsContainer {
    private final Map<Class<?>, Object> values = new ConcurrentHashMap<>();

    /** The object held for clazz, or null. */
    public <T> T get(Class<T> clazz) {
        return clazz.cast(values.get(clazz));
    }
}
