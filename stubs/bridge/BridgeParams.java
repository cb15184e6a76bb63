// Stand-in for the bridge SDK's map of values a page passes to a bridge method, written from its
// callers.
package bridge;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BridgeParams {
    /** Walks the keys of a map once. */
    public interface KeyIterator {
        boolean hasNextKey();

        String nextKey();
    }

    private final Map<String, Object> values;

    public BridgeParams(Map<String, Object> values) {
        this.values = values != null ? new LinkedHashMap<>(values) : new LinkedHashMap<>();
    }

    public KeyIterator keyIterator() {
        final Iterator<String> keys = values.keySet().iterator();
        return new KeyIterator() {
            @Override
            public boolean hasNextKey() {
                return keys.hasNext();
            }

            @Override
            public String nextKey() {
                return keys.next();
            }
        };
    }

    public XDynamic get(String key) {
        return new XDynamic(values.get(key));
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    public Map<String, Object> toMap() {
        return values;
    }
}
