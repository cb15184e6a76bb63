// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.model), which no registry serves and which
// decodes with native code: one stream of a video. It keeps the JSON it is
// given; its values are the engine's own to read, so none are known here.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoInfo {
    public String mFileHash;
    /** The stream's width and height in pixels: the engine's to read, so 0 (unknown) here. */
    public int mVWidth;
    public int mVHeight;
    private final JSONObject json;

    public VideoInfo(JSONObject json) {
        this.json = json;
    }

    public String getValueStr(int key) {
        return null;
    }
}
