// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the kit's logger; a(level) tells whether that level is logged.
package b.r.e.a.a;

import android.util.Log;

public class d {
    public boolean a(int level) {
        return Log.isLoggable("Twitter", level);
    }
}
