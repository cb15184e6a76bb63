// Stand-in for a class of the hybrid container SDK (Spark), under the shortened name its callers
// import; written from them. This one: the mapping of container ids to the ids they were
// registered under.
package b.a.u.c.p;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class c {
    public static final c b = new c();
    public static final Map<String, String> a = new ConcurrentHashMap<>();

    private c() {
    }
}
