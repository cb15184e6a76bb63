// Stand-in for com.bytedance.sysoptimizer.fake.name.SmFakeNameHandler (the system optimizer's thread-name hook; a no-op here), written from its callers.
package com.bytedance.sysoptimizer.fake.name;

import android.app.Application;

public class SmFakeNameHandler {
    public static void start(Application application) {
    }
}
