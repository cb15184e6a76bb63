// Stand-in for the xbridge service SDK's registry of built-in bridge methods, written from its
// callers. Registered classes are kept by the name of a fresh instance.
package bridgeservice;

import java.util.LinkedHashMap;
import java.util.Map;

import app.sdk.xbridge.core.BridgeAccessType;
import app.sdk.xbridge.core.BridgeType;

public final class ServiceRegistry {
    private static final Map<String, Class<? extends BridgeAccessType>> METHODS = new LinkedHashMap<>();

    private ServiceRegistry() {
    }

    public static synchronized void register(Class<? extends BridgeAccessType> methodClass) {
        try {
            BridgeAccessType method = methodClass.getDeclaredConstructor().newInstance();
            METHODS.put(method.name != null ? method.name : methodClass.getName(), methodClass);
        } catch (ReflectiveOperationException e) {
            METHODS.put(methodClass.getName(), methodClass);
        }
    }

    /** The registered methods by name; every method serves every kind of page and namespace here. */
    public static synchronized Map<String, Class<? extends BridgeAccessType>> lookup(BridgeType type, String namespace) {
        return METHODS.isEmpty() ? null : new LinkedHashMap<>(METHODS);
    }
}
