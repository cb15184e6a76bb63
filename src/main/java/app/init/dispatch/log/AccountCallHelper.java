package app.init.dispatch.log;

import android.util.Log;

/**
 * Log output of the init scheduler.
 */
public final class AccountCallHelper {
    public static final AccountCallHelper instance = new AccountCallHelper();

    public final void log(String tag, String message) {
        Log.i(tag, message);
    }
}
