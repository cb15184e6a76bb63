// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the start of the kit's web part; there is no engine to start.
package b.a.u.e.a;

public final class c_3 {
    private c_3() {
    }

    public static void a() {
    }
}
