// Stand-in for a class of the Pia web runtime SDK, under the shortened name its callers import;
// written from them. No web runtime runs here.
// This one: the runtime's configuration (its name and its factories of resource loaders, bridge
// methods and global data).
package b.a.f.a.g;

import b.a.f.a.g.l.c;

public class d {
    public String a_4;
    /** Makes the resource loader. */
    public c b_4;
    /** Makes the bridge methods. */
    public c e;
    /** Makes the global data. */
    public c f;
}
