/*
 * Key-value state that a chain carries between its steps. Default keeps it in a concurrent map, so
 * steps on different threads can read and write it.
 */
package lib.core.chain;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The state a chain carries from step to step.
 */
public interface ChainState {
    Object get(String key);

    void put(String key, Object value);

    class Default implements ChainState {
        public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        @Override
        public Object get(String key) {
            return values.get(key);
        }

        @Override
        public void put(String key, Object value) {
            // ConcurrentHashMap rejects null values, so putting null removes the key instead, and
            // a later get returns null.
            if (value == null) {
                values.remove(key);
            } else {
                values.put(key, value);
            }
        }
    }
}
