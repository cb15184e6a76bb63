// Stand-in for com.bytedance.sysoptimizer.ArtOptimizer (the system optimizer's ART tweaks; a no-op here), written from its callers.
package com.bytedance.sysoptimizer;

import android.app.Application;

public class ArtOptimizer {
    public static void disableDumpOatFileForANR(Application application) {
    }

    public static void optSuspendTimeout(Application application) {
    }
}
