/*
 * Declares a portrait-change notification hook with an empty body, so the listener is never
 * called.
 */
package app.player.portrait;

import com.ss.ttvideoengine.portrait.PortraitChangeListener;

public final class PortraitChangeHelper {
    public static void notifyPortraitChanged(
            PortraitChangeListener listener,
            String key,
            Object value) {
    }
}
