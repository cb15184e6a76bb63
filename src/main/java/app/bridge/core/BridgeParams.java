package app.bridge.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The params a page passes to a bridge method: a map of names to values (strings, numbers,
 * booleans, nested maps).
 */
public class BridgeParams {
    private final Map<String, Object> values;

    public BridgeParams(Map<String, Object> values) {
        this.values = values != null ? new LinkedHashMap<>(values) : new LinkedHashMap<>();
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Map<String, Object> toMap() {
        return Collections.unmodifiableMap(values);
    }
}
