// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the whole host configuration the kit is started with.
package b.a.b.a;

public class e_2 {
    public final b.a.b.a.y.a baseInfo;
    public final b.a.b.a.y.r monitor;
    public final b.a.b.a.c0.b_2 lynx;
    public final b.a.b.a.j0.a resource;
    public final b.a.b.a.n0.g.c web;
    public final b.a.b.a.y.e_2 runtimeProvider;
    public final Object extra;
    public final b.a.b.a.y.m safeHost;
    public final Object extra2;

    public e_2(b.a.b.a.y.a baseInfo, b.a.b.a.y.r monitor, b.a.b.a.c0.b_2 lynx, b.a.b.a.j0.a resource,
               b.a.b.a.n0.g.c web, b.a.b.a.y.e_2 runtimeProvider, Object extra, b.a.b.a.y.m safeHost, Object extra2) {
        this.baseInfo = baseInfo;
        this.monitor = monitor;
        this.lynx = lynx;
        this.resource = resource;
        this.web = web;
        this.runtimeProvider = runtimeProvider;
        this.extra = extra;
        this.safeHost = safeHost;
        this.extra2 = extra2;
    }
}
