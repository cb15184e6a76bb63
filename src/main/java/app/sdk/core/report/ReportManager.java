/*
 * Keeps which report features are on in one set guarded by the class lock, and every feature
 * starts off. checkFeature reads the flag under the lock and calls the callback after releasing
 * it, so the callback runs outside the lock.
 */
package app.sdk.core.report;

import java.util.EnumSet;

/**
 * The SDK's report features and whether each is on; a callback is told which it is.
 */
public final class ReportManager {
    private static final EnumSet<Feature> enabled = EnumSet.noneOf(Feature.class);

    private ReportManager() {
    }

    public static synchronized void setEnabled(Feature feature, boolean on) {
        if (on) {
            enabled.add(feature);
        } else {
            enabled.remove(feature);
        }
    }

    public static void checkFeature(Feature feature, Callback callback) {
        boolean on;
        synchronized (ReportManager.class) {
            on = enabled.contains(feature);
        }
        // The callback gets the value as it was read; a setEnabled from another thread after the
        // read is not seen by it.
        callback.onReport(on);
    }

    public enum Feature {
        CrashReport, ErrorReport, AnrReport
    }

    public interface Callback {
        void onReport(boolean enabled);
    }
}
