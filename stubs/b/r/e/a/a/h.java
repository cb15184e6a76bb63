// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: a result carrying its data (a) and the raw response (b).
package b.r.e.a.a;

public class h<T> {
    public final T a;
    public final Object b;

    public h(T a, Object b) {
        this.a = a;
        this.b = b;
    }
}
