// Stand-in for the xbridge service SDK's parameters of an event sent to a page, written from its
// callers.
package app.sdk.xbridge.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class BridgeParams {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public BridgeParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Map<String, Object> toMap() {
        return values;
    }
}
