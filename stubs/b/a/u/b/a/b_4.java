// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the start of the kit's Lynx part; there is no engine to start.
package b.a.u.b.a;

public final class b_4 {
    private b_4() {
    }

    public static void a() {
    }
}
