// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the application the prefetch module was given.
package b.a.b.a.h0.g;

import android.app.Application;

public final class d {
    public static Application a;

    private d() {
    }
}
