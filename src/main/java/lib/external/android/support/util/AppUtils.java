package lib.external.android.support.util;

import android.content.Intent;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** The intent's extra under key, as app.player.callback.AppUtils reads it. */
    public static Object getIntentExtra(Intent intent, String key) {
        return app.player.callback.AppUtils.getIntentExtra(intent, key);
    }
}
