// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the monitor settings (where the container's page reports would go).
package b.a.b.a.y;

public class r {
    public final String host;

    public r(String host) {
        this.host = host;
    }
}
