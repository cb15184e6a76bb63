// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the resource loader settings, wrapping the offline package settings.
package b.a.b.a.j0;

public class a {
    public final b.a.b.a.b.g0.c settings;

    public a(b.a.b.a.b.g0.c settings) {
        this.settings = settings;
    }
}
