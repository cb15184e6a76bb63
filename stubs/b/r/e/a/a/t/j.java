// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the authorization client. Sign-in is not available here, so a(activity, callback)
// answers cancelled at once and nothing stays pending.
package b.r.e.a.a.t;

import android.app.Activity;

import b.r.e.a.a.c;
import b.r.e.a.a.k;
import b.r.e.a.a.n;
import b.r.e.a.a.o;
import b.r.e.a.a.s;

public class j {
    public final o c = k.config;
    public final b a_4 = new b();

    public void a(Activity activity, c<s> callback) {
        callback.failure(new n("Authorize failed."));
    }
}
