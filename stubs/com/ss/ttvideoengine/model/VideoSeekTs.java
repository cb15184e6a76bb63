// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.model), which no registry serves and which
// decodes with native code: the opening and ending marks of a video.
package com.ss.ttvideoengine.model;

import org.json.JSONObject;

public class VideoSeekTs {
    private JSONObject json;

    public void extractFields(JSONObject json) {
        this.json = json;
    }
}
