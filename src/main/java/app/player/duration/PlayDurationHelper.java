/*
 * Declares a tracking hook whose empty body leaves the duration manager untouched.
 */
package app.player.duration;

import com.ss.ttvideoengine.utils.IPlayDurationManager;

public final class PlayDurationHelper {
    public static void startPlayDurationTracking(IPlayDurationManager manager) {
    }
}
