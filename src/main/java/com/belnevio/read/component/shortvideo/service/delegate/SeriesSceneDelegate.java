package com.belnevio.read.component.shortvideo.service.delegate;

/**
 * The scene info the series page runs in; a new page starts with an empty one.
 */
public final class SeriesSceneDelegate {
    public static final SeriesSceneDelegate delegate = new SeriesSceneDelegate();
    public volatile String sceneInfo = "";

    private SeriesSceneDelegate() {
    }

    public void updateSceneInfo(String scene) {
        sceneInfo = scene == null ? "" : scene;
    }
}
