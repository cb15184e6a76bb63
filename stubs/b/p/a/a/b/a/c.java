// Stands in for the TikTok login kit (shortened in the app as b.p.a.a), which no registry serves; written
// from its callers: one of the app checks; no TikTok app is reachable here, so it answers false.
package b.p.a.a.b.a;

import android.app.Activity;

public class c extends a {
    public final Activity activity;

    public c(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a() {
        return false;
    }
}
