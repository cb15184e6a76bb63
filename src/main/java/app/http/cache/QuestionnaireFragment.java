package app.http.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache of at most maxSize entries; size is the number it holds. Callers
 * lock on the cache to read size, and read the entries through a snapshot.
 */
public class QuestionnaireFragment<K, V> {

    public final int maxSize;

    public int size;

    private final LinkedHashMap<K, V> map;

    public QuestionnaireFragment(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized V put(K key, V value) {
        V previous = map.put(key, value);
        while (map.size() > maxSize) {
            K eldest = map.keySet().iterator().next();
            map.remove(eldest);
        }
        size = map.size();
        return previous;
    }

    public synchronized V remove(K key) {
        V previous = map.remove(key);
        size = map.size();
        return previous;
    }

    /**
     * A copy of the entries, least recently used first.
     */
    public synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(map);
    }
}
