// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.model), which no registry serves and which
// decodes with native code: a video's model: its VideoRef.
package com.ss.ttvideoengine.model;

import com.ss.ttvideoengine.Resolution;

public class VideoModel implements IVideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef videoRef) {
        this.videoRef = videoRef;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }

    /** The streams of the video's VideoRef; null without one. */
    public java.util.List<VideoInfo> getVideoInfoList() {
        return videoRef == null ? null : videoRef.getVideoInfoList();
    }

    public Resolution[] getSupportResolutions() {
        return new Resolution[0];
    }

    public int getVideoRefInt(int key) {
        return videoRef == null ? 0 : videoRef.getValueInt(key);
    }

    public long getVideoRefLong(int key) {
        return videoRef == null ? 0L : videoRef.getValueLong(key);
    }

    public boolean isDashSource() {
        return false;
    }

    public boolean isMp4Source() {
        return false;
    }
}
