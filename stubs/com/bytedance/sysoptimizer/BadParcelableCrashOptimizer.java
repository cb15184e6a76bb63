// Stand-in for com.bytedance.sysoptimizer.BadParcelableCrashOptimizer (the system optimizer's bad-parcelable crash fix; not installed here), written from its callers.
package com.bytedance.sysoptimizer;

import android.content.Context;

public class BadParcelableCrashOptimizer {
    /** The context the fix was installed with; it is never installed here, so null. */
    public static Context getContext() {
        return null;
    }
}
