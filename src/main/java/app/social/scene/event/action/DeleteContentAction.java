/*
 * Delete scene event that requires a sub-scene, which SceneEvent applies on creation; its scene
 * name is delete_content.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class DeleteContentAction extends SceneEvent {
    public DeleteContentAction(@NonNull String sub_scene) {
        super(sub_scene);
    }

    @NonNull
    @Override
    public String createScene() {
        return "delete_content";
    }
}
