// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.d;

import android.app.Activity;

import java.util.List;

/** The share panel's content. */
public class e {

    /** Its builder: the activity, the share content, the panel id, and the panel callback. */
    public static class a {
        public Activity a;
        public b.a.s0.a.d.a.c.f b;
        public String c;
        public boolean d;
        /** The panel's items (share info), none until fetched. */
        public List<b.a.s0.a.d.a.d.a> e;
        public b.a.s0.a.d.a.a.a f;

        public a(Object source) {
        }
    }
}
