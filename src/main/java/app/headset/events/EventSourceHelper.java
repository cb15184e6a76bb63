/*
 * Returns null for any event source and key and reads neither argument.
 */
package app.headset.events;

import com.ss.ttvideoengine.log.EventSource;

public final class EventSourceHelper {
    public static Object getSourceExtra(EventSource source, String key) {
        return null;
    }
}
