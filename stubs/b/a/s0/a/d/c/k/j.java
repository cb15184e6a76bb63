// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.c.k;

import android.app.Activity;
import android.app.Dialog;

import b.a.s0.a.d.a.c.f;
import b.a.s0.a.d.a.d.e;

/** The share panel. */
public class j {

    /** What the share info fetch reports back to; nothing here. */
    public static Object a(b_2 panel) {
        return null;
    }

    public static class b_2 {
        public final e.a a_4;
        public final Activity b_4;
        public final String c;
        public final f d_3;
        public boolean e;
        /** The panel being shown, none here. */
        public Cancelable f_3;
        public Dialog g;

        public b_2(e.a content) {
            a_4 = content;
            b_4 = content.a;
            c = content.c;
            d_3 = content.b;
        }

        /** Shows the panel: no share SDK here, so the share answers failed. */
        public void b() {
            if (d_3 != null && d_3.D != null) {
                d_3.D.a(new b.a.s0.a.d.a.c.j(-1, d_3.a));
            }
        }

        public interface Cancelable {
            boolean e();
        }
    }
}
