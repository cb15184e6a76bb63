// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the web settings of the kit (a: the host's web delegate).
package b.a.b.a.n0.g;

public class c {
    public Object a;
}
