// Stand-in for com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer (the system optimizer's enter-transition crash fix; native hooks are not installed here), written from its callers.
package com.bytedance.sysoptimizer;

import android.content.Context;

public class EnterTransitionCrashOptimizer {
    /** The context the fix was installed with; it is never installed here, so null. */
    public static Context getContext() {
        return null;
    }
}
