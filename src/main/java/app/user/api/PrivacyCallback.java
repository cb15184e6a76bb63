/*
 * Declares one listener that receives nullable privacy and reading preference values, plus
 * primitive flags describing how the change arose.
 */
package app.user.api;

import androidx.annotation.MainThread;

public interface PrivacyCallback {
    /**
     * Callers are expected to invoke this on the main thread.
     */
    @MainThread
    void onPrivacyChanged(
            Boolean eyeProtection,
            Boolean dailyReminder,
            Boolean recommendationsAllowed,
            Boolean recentReadingHidden,
            Boolean callingOthersAllowed,
            boolean localChange,
            boolean initialLoad,
            Boolean optionalSetting,
            boolean notifyOthers
    );
}
