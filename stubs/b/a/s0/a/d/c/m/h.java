// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.c.m;

import b.a.s0.a.d.a.c.f;

public class h {

    public static void a(f content, String id) {
    }
}
