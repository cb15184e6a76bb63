// Stand-in for the xbridge SDK's registry of method classes (app.security.bridge.core), written from its
// callers. The SDK that registers them is not here, so no bridge type and namespace has any: null.
package app.security.bridge.core;

import java.util.Map;

public final class MethodRegistry {
    public static final MethodRegistry INSTANCE = new MethodRegistry();

    private MethodRegistry() {
    }

    /** The method classes registered for type and nameSpace, by method name; null when none. */
    public Map<String, Class<? extends BridgeMethod>> getMethodMap(BridgeType type, String nameSpace) {
        return null;
    }
}
