// Stand-in for the Pia web runtime SDK's bridge methods bound to a page (app.runtime.bridge), written from its callers: by name.
package app.runtime.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.runtime.core.bridge.BridgeMethod2;

public class BridgeRegistry2 {
    public final Map<String, BridgeMethod2<?, ?>> methods = new ConcurrentHashMap<>();

    /** Binds method under its name; a later one of the same name replaces it. */
    public void register(BridgeMethod2<?, ?> method) {
        methods.put(method.name, method);
    }
}
