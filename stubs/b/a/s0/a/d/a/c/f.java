// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.c;

import android.app.Dialog;

/** What to share, and where its result goes. */
public class f {
    public b.a.s0.a.d.a.d.d a;
    public String b_4;
    public g_2 G;
    public b.a.s0.a.d.a.a.i D;
    public b.a.s0.a.d.a.a.d.a U;
    /** The loading dialog the content brings, if any. */
    public Dialog R;
    public String V;

    public f(Object source) {
    }
}
