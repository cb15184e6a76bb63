/*
 * A LinkedHashMap that removes its eldest entry whenever a put pushes its size above maxEntries.
 */
package app.download.ipc;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2<K,T> extends LinkedHashMap<K,T> {
    public int maxEntries;

    public LruCache2(int initialCapacity, int maxEntries) {
        // The map uses access order: with maxEntries 2, putting a and b, then getting a, then
        // putting c evicts b. With maxEntries 0, each entry is evicted right after it is added.
        super(initialCapacity, 0.75f, true);
        this.maxEntries = maxEntries;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K,T> eldest) {
        return size() > maxEntries;
    }

    public LruCache2(int initialCapacity, int maxEntries, boolean accessOrder) {
        // With accessOrder false the map keeps insertion order, so the first key put is the first
        // evicted.
        super(initialCapacity, 0.75f, accessOrder);
        this.maxEntries = maxEntries;
    }
}
