// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.a;

import b.a.s0.a.d.a.c.j;

/** Hears a share's result. */
public interface i {
    void a(j result);

    abstract class a implements i {
    }
}
