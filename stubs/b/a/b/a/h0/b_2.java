// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the prefetch configs by biz, and the default trusted-host setup.
package b.a.b.a.h0;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final Map<String, Object> a = new ConcurrentHashMap<>();

    /** The default setup adds no hosts of its own. */
    public static final b.a.b.a.y.m b_4 = new b.a.b.a.y.m() {
        @Override
        public void b(Context context, String originUrl, b.a.b.a.f0.a hybridContext) {
        }
    };

    private b_2() {
    }
}
