// Stand-in for a class of the Pia web runtime SDK, under the shortened name its callers import;
// written from them. No web runtime runs here.
// This one: one bridge method the runtime exposes to pages, by name.
package b.a.f.a.g.e;

public class c {
    public final String name;
    public final Object handler;

    public c(String name, Object handler) {
        this.name = name;
        this.handler = handler;
    }
}
