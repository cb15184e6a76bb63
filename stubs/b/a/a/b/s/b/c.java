// Stand-in for a class of the bridge SDK, under the shortened name its callers import; written from
// them.
// This one: the context of the container a bridge call came from: its objects by type.
package b.a.a.b.s.b;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class c {
    private final Map<Class<?>, Object> objects = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> type) {
        return (T) objects.get(type);
    }

    public <T> void put(Class<T> type, T value) {
        objects.put(type, value);
    }
}
