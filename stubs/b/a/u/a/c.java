// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the kit's start state: its configuration and the prefetch setup it runs later.
package b.a.u.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c {
    public static volatile b.a.b.a.e_2 a;
    public static volatile Function0<Unit> c_3;

    private c() {
    }
}
