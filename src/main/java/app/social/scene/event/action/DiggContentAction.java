/*
 * Digg scene event; a null sub-scene is skipped by SceneEvent. Its scene name is digg_content.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class DiggContentAction extends SceneEvent {
    public DiggContentAction(String sub_scene) {
        super(sub_scene);
    }

    @NonNull
    @Override
    public String createScene() {
        return "digg_content";
    }
}
