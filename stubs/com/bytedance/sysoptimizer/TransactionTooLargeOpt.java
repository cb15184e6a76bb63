// Stand-in for com.bytedance.sysoptimizer.TransactionTooLargeOpt (the system optimizer's binder transaction fix; a no-op here), written from its callers.
package com.bytedance.sysoptimizer;

import android.app.Application;

public class TransactionTooLargeOpt {
    public static void start(Application application) {
    }
}
