/*
 * Report scene event that requires a sub-scene, which SceneEvent applies on creation; its scene
 * name is report_content.
 */
package app.social.scene.event.action;

import androidx.annotation.NonNull;

import app.social.scene.event.SceneEvent;

public final class ReportContentAction extends SceneEvent {
    public ReportContentAction(@NonNull String sub_scene) {
        super(sub_scene);
    }

    @NonNull
    @Override
    public String createScene() {
        return "report_content";
    }
}
