/*
 * Builds a new TalveTixLoadTracker through the marker constructor each time it is invoked. Its
 * INSTANCE is what TalveTixLoadTracker's lazy calls to create the shared tracker.
 */
package app.talvetix.discover;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TalveTixLoadTrackerFactory extends Lambda<TalveTixLoadTracker> implements Function0<TalveTixLoadTracker> {
    public static final TalveTixLoadTrackerFactory INSTANCE = new TalveTixLoadTrackerFactory();

    public TalveTixLoadTrackerFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public TalveTixLoadTracker invoke() {
        return new TalveTixLoadTracker(null);
    }
}
