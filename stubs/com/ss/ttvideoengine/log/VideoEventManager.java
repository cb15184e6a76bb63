// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.log), which no registry serves and which
// decodes with native code: the engine's playback event log: an analytics
// reporter, so each event is logged as a line and dropped.
package com.ss.ttvideoengine.log;

import android.util.Log;

import org.json.JSONObject;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();
    private Object uploader;

    public void setUploader(Object uploader) {
        this.uploader = uploader;
    }

    public void addEvent(boolean enabled, JSONObject event) {
        Log.i("VideoEventManager", "event dropped: " + event);
    }

    public void addEventV2(boolean enabled, JSONObject event, String name) {
        Log.i("VideoEventManager", name + " event dropped: " + event);
    }
}
