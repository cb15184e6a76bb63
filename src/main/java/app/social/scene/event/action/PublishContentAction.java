/*
 * Publish scene event that requires a sub-scene. Its notifyResult and notifyError forward a result
 * code or throwable to reportResult and reportError, as SceneEvent's own aliases do.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class PublishContentAction extends SceneEvent {
    public PublishContentAction(@NonNull String sub_scene) {
        super(sub_scene);
    }

    // The add-comment callbacks' names for reportResult and reportError.
    public final void notifyResult(int result) {
        reportResult(result);
    }

    public final void notifyError(Throwable error) {
        reportError(error);
    }

    @NonNull
    @Override
    public String createScene() {
        return "publish_content";
    }
}
