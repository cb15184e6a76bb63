/*
 * Provides gear-strategy hooks around a listener and a video model. fetchGearParams returns null
 * for any input, and the change and switch notifications have empty bodies, so neither one reaches
 * the listener.
 */
package app.strategy.gear;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.selector.strategy.IGearStrategyListener;

import java.util.Map;

public final class GearStrategyHelper {
    /**
     * Callers must check the returned map for null before reading it; the values map and count are
     * not read.
     */
    @Nullable
    public static Map fetchGearParams(
            IGearStrategyListener listener,
            IVideoModel model,
            Map values,
            int count) {
        return null;
    }

    public static void notifyGearChanged(
            IGearStrategyListener listener,
            IVideoModel model,
            Map values,
            int count,
            Object source) {
    }

    public static void notifyGearSwitched(
            IGearStrategyListener listener,
            IVideoModel model,
            Map values,
            int count,
            Object source) {
    }
}
