// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.c.h;

import b.a.s0.a.d.a.a.i;
import b.a.s0.a.d.a.c.f;

/** The share info fetcher. */
public class e_2 {

    public static class d {
        public static final d a = new d();

        /** Hears the share's result. */
        public i f_3;
        /** The channel being shared to. */
        public b.a.s0.a.d.a.d.d q;

        /** Fetches the share info: no share server here, so the share answers failed. */
        public void a(String panelId, Object extra, String resourceId, f content, Object params, Object callback) {
            if (f_3 != null) {
                f_3.a(new b.a.s0.a.d.a.c.j(-1, q));
            }
        }
    }
}
