// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.c.d.a;

import android.app.Activity;
import android.app.Dialog;

/** Builds the share loading dialog. */
public class b_2 {
    public static final b_2 a = new b_2();

    /** No share SDK here: no loading dialog. */
    public Dialog g(Activity activity) {
        return null;
    }
}
