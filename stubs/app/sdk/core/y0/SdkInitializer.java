// Stands in for a part of the Facebook SDK (here under app.sdk.core), which no registry serves here;
// written from its callers: the SDK's start-up step; nothing is started here, it logs a line.
package app.sdk.core.y0;

import android.app.Application;
import android.util.Log;

public class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public void initialize(Application application, Object listener) {
        Log.i("SdkInitializer", "initialize");
    }
}
