/*
 * Captures an enabled flag and a JSON event so that run() can pass them to
 * VideoEventManager.instance.addEventV2, together with the fixed label videoplayer_oneevent.
 */
package app.headset.events;

import com.ss.ttvideoengine.log.VideoEventManager;

import org.json.JSONObject;

public final class VideoEventAddV2Task implements Runnable {
    public final boolean enabled;
    /**
     * Holds the caller's object itself rather than a copy, so any edits made before run() are what
     * gets sent.
     */
    public final JSONObject eventData;

    public VideoEventAddV2Task(boolean enabled, JSONObject eventData) {
        this.enabled = enabled;
        this.eventData = eventData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The third argument is a constant, so every task of this type reports under the same
        // label.
        VideoEventManager.instance.addEventV2(this.enabled, this.eventData, "videoplayer_oneevent");
    }
}
