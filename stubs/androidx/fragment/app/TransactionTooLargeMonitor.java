// Stand-in for the system optimizer's TransactionTooLargeMonitor (it watches binder transactions of
// fragment state for oversize); here hook logs a line and watches nothing. Written from its callers.
package androidx.fragment.app;

import android.app.Application;
import android.util.Log;

public final class TransactionTooLargeMonitor {
    public static void hook(Application application) {
        Log.i("TransactionTooLargeMonitor", "hook: no monitor here");
    }
}
