// Stands in for the account SDK core (bundled.account.sdk), which no registry serves; written from
// its caller: holds the host's config and the SDK's main-thread handler; init only logs a line.
package bundled.account.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AccountHost {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile AccountHostConfig config;

    public static AccountHostConfig getAppHolder() {
        return config;
    }

    public static void init() {
        Log.i("AccountHost", "init");
    }
}
