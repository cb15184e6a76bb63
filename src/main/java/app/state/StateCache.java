/*
 * Process-wide singleton that keeps boolean flags and integer values keyed by string. Both maps
 * are ConcurrentHashMaps, so they reject null keys and null values.
 */
package app.state;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StateCache {

    public static volatile StateCache instance;

    public final Map<String, Boolean> boolFlags = new ConcurrentHashMap<>();
    public final Map<String, Integer> intValues = new ConcurrentHashMap<>();

    public static StateCache getInstance() {
        if (instance == null) {
            synchronized (StateCache.class) {
                if (instance == null) {
                    instance = new StateCache();
                }
            }
        }
        return instance;
    }

    public StateCache() {
        new ConcurrentHashMap<>();
    }
}
