// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the kit's entry (a(config) starts it, d() gives its logger).
package b.r.e.a.a;

public class k {
    private static final d LOGGER = new d();
    public static volatile o config;

    public static void a(o config) {
        k.config = config;
    }

    public static d d() {
        return LOGGER;
    }
}
