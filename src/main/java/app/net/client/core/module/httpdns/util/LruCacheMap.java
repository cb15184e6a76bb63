package app.net.client.core.module.httpdns.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used map of at most maxSize entries. Callers lock on getMap() to iterate, and
 * on the cache itself to change size by hand.
 */
public class LruCacheMap<K, V> {

    public final LinkedHashMap<K, V> map;

    public int size;

    public int maxSize;

    public LruCacheMap(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    public Map<K, V> getMap() {
        return map;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = map.put(key, value);
        if (previous == null) {
            size++;
        }
        trimToSize(maxSize);
        return previous;
    }

    /**
     * Drops the least recently used entries until at most maxSize are left; -1 drops them all.
     */
    public synchronized void trimToSize(int maxSize) {
        while (size > maxSize && size > 0 && !map.isEmpty()) {
            K eldest = map.keySet().iterator().next();
            map.remove(eldest);
            size--;
        }
        if (map.isEmpty()) {
            size = 0;
        }
    }
}
