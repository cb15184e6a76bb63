// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the kit's init lock.
package b.a.b.a;

public final class h {
    public static final Object b_4 = new Object();

    private h() {
    }
}
