// Stands in for the TikTok login kit (shortened in the app as b.p.a.a), which no registry serves; written
// from its callers: the authorization api of an activity. Sign-in is not available here, so
// a(request, target) opens nothing and answers false.
package b.p.a.a.a;

import android.app.Activity;

import com.tiktok.open.sdk.auth.AuthRequest;

public class a {
    public final Activity activity;

    public a(Activity activity) {
        this.activity = activity;
    }

    public boolean a(AuthRequest request, a_2 target) {
        return false;
    }

    /** Where the authorization page opens. */
    public enum a_2 {
        TikTokApp,
        ChromeTab
    }
}
