// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: one preload task: a video model at a resolution,
// with its priority and listener.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

public class PreloaderVideoModelItem {
    private final VideoModel videoModel;
    private final Resolution resolution;
    private final long preloadSize;
    private final boolean playAfterPreload;
    private int priorityLevel;
    private IPreLoaderItemCallBackListener listener;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, long preloadSize, boolean playAfterPreload) {
        this.videoModel = videoModel;
        this.resolution = resolution;
        this.preloadSize = preloadSize;
        this.playAfterPreload = playAfterPreload;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        this.listener = listener;
    }

    IPreLoaderItemCallBackListener getCallBackListener() {
        return listener;
    }
}
