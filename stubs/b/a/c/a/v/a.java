// Stand-in for the maker's hybrid monitor SDK's Lynx view monitor (shortened name b.a.c.a.v.a),
// written from its callers: reports are logged and dropped.
package b.a.c.a.v;

import android.util.Log;

import b.a.c.a.m.d;

import com.lynx.tasm.LynxView;

public class a {
    /** Where the shared monitor is reached from. */
    public static final class a_2 {
        public a get() {
            return a_4;
        }
    }

    public static final a a_4 = new a();
    public static final a_2 c_3 = new a_2();

    public void c(LynxView view, d customInfo) {
        Log.d("LynxViewMonitor", "custom report " + customInfo);
    }
}
