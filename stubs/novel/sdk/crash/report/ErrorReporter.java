// Stand-in for the crash reporter SDK's error reporting (its shortened package as the app imports
// it), written from its callers: each report is logged as one line and dropped.
package novel.sdk.crash.report;

import android.util.Log;

public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void reportThrowable(Throwable throwable) {
        Log.w(TAG, "reportThrowable: " + throwable);
    }

    public static void reportUnreachable(String message) {
        Log.w(TAG, "reportUnreachable: " + message);
    }
}
