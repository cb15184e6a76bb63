// Stands in for a part of the Facebook SDK (here under app.sdk.core), which no registry serves here;
// written from its callers: install tracking; nothing is tracked here, it logs a line.
package app.sdk.core.y0.p0;

import android.app.Application;
import android.util.Log;

public class PermissionRequester {
    public static final PermissionRequester INSTANCE = new PermissionRequester();

    public static void startTracking(Application application, String applicationId) {
        Log.i("PermissionRequester", "tracking not started for " + applicationId);
    }
}
