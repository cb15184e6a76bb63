// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.model), which no registry serves and which
// decodes with native code: the server's description of a video. It keeps
// the JSON it is given and reads its duration (video_duration, in seconds, which the app's callers
// read back as mVideoDuration) and whether it is a sound alone (media_type "audio"); its other values
// are the engine's own to read, so none are known here and the lists stay empty.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VideoRef {
    public static final int TYPE_VIDEO = 0;

    public VideoSeekTs mSeekTs;
    public int mVideoDuration;
    private JSONObject json;
    private final List<VideoInfo> videoInfoList = new ArrayList<>();

    public void extractFields(JSONObject json) {
        this.json = json;
        this.mVideoDuration = json.optInt("video_duration", mVideoDuration);
    }

    /** A sound alone, with no frames to show. */
    public boolean isAudio() {
        return json != null && "audio".equals(json.optString("media_type"));
    }

    public VideoSeekTs getSeekTs() {
        return mSeekTs;
    }

    public List<VideoInfo> getVideoInfoList() {
        return videoInfoList;
    }

    int getValueInt(int key) {
        return 0;
    }

    long getValueLong(int key) {
        return 0L;
    }
}
