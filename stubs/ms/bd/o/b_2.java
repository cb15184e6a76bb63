// Stands in for the security (risk control) SDK that the app registers handlers with and loads its
// native library through; the SDK itself (native code) is not to be had.
// Keeps the handlers registered under their ids; the SDK that would call them is not here.
package ms.bd.o;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    private static final Map<Integer, Object> handlers = new ConcurrentHashMap<>();

    public static void a(int id, Object handler) {
        handlers.put(id, handler);
    }
}
