// Stands in for a part of the Facebook SDK (here under app.sdk.core), which no registry serves here;
// written from its callers: guards calls into a part; no part is switched off, and a failure is logged.
package app.sdk.core.k1.o1.m;

import android.util.Log;

public class AccountCallHelper {
    public static boolean isDisabled(Object part) {
        return false;
    }

    public static void handleThrowable(Throwable e, Object part) {
        Log.w("AccountCallHelper", "call into " + part + " failed", e);
    }
}
