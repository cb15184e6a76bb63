// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the Lynx template loading mode.
package b.a.b.a.c0;

public final class a {
    public static final a a = new a();

    private a() {
    }
}
