package app.router;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: each route path ("//host" or "//host/path") with the name of the activity it
 * opens. The app's init fills {@link #routes} under {@link #lock}.
 */
public class RouteCallback {
    public final Object lock = new Object();
    public final Map<String, String> routes = new HashMap<>();

    /** The activity name registered for this route path, or null. */
    public String findRoute(String path) {
        synchronized (lock) {
            return routes.get(path);
        }
    }
}
