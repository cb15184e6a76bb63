// Stands in for Twitter Kit (shortened in the app as b.r.e.a.a), which no registry serves; written from
// its callers: the kit's start-up config (context, auth keys; the other parts are unused here).
package b.r.e.a.a;

import android.content.Context;

import com.twitter.sdk.android.core.TwitterAuthConfig;

public class o {
    public final Context context;
    public final TwitterAuthConfig authConfig;

    public o(Context context, Object logger, TwitterAuthConfig authConfig, Object executor, Object debug, Object extra) {
        this.context = context;
        this.authConfig = authConfig;
    }
}
