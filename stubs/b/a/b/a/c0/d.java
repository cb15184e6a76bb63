// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the Lynx devtool switches and the context the kit was started with.
package b.a.b.a.c0;

import android.content.Context;

public final class d {
    /** Devtool on. */
    public static boolean a;
    /** Devtool's remote debugging on. */
    public static boolean b_4;
    /** Set when the container starts; none starts here, so null. */
    public static Context context;

    private d() {
    }

    public static Context a() {
        return context;
    }
}
