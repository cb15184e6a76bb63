/*
 * Captures an enabled flag and a JSON event so that run() can pass them to the shared
 * VideoEventManager.instance through addEvent later.
 */
package app.headset.events;

import com.ss.ttvideoengine.log.VideoEventManager;

import org.json.JSONObject;

public final class VideoEventAddTask implements Runnable {
    public final boolean enabled;
    /**
     * Holds the caller's object itself rather than a copy, so any edits made to it before run()
     * reach the manager.
     */
    public final JSONObject eventData;

    public VideoEventAddTask(boolean enabled, JSONObject eventData) {
        this.enabled = enabled;
        this.eventData = eventData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoEventManager.instance.addEvent(this.enabled, this.eventData);
    }
}
