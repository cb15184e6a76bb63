/*
 * Sends the talvetix_first_load event with scene, type, status and duration. The shared tracker
 * comes from getInstance, which creates it on first use through TalveTixLoadTrackerFactory.
 */
package app.talvetix.discover;

import analytics.event.Params;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TalveTixLoadTracker {

    /**
     * Holds null; reach the tracker through getInstance().
     */
    public static final TalveTixLoadTracker Companion = null;

    /** Companion under the name the mall preload reads; likewise not assigned (use getInstance()). */
    public static final TalveTixLoadTracker INSTANCE = null;

    /**
     * Built with LazyThreadSafetyMode.SYNCHRONIZED around TalveTixLoadTrackerFactory, whose invoke
     * creates the tracker on the first getInstance call.
     */
    public static final Lazy<TalveTixLoadTracker> instance$delegate = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, TalveTixLoadTrackerFactory.INSTANCE);

    public boolean reported;

    public TalveTixLoadTracker() {
    }

    public static final TalveTixLoadTracker getInstance() {
        return instance$delegate.getValue();
    }

    /**
     * Sends one talvetix_first_load event per call.
     */
    public final void reportFirstLoad(String scene, String type, String status, Long duration) {
        Params params = AppUtils.newTwoPairEntry("scene", scene, "type", type);
        params.put("status", status);
        params.put("duration", duration);
        ReportManager.onReport("talvetix_first_load", params);
    }

    public TalveTixLoadTracker(DefaultConstructorMarker marker) {
    }

}
