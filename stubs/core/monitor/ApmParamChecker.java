// Stand-in for the APM SDK's start-parameter check (core.monitor.ApmParamChecker), written from its callers.
package core.monitor;

import android.text.TextUtils;

public final class ApmParamChecker {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void checkNotEmpty(String value, String name) {
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException(name + " must not be empty");
            }
        }
    }
}
