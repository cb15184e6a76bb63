package app.social.scene.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.reader.report.scene.SceneEventReport;

/**
 * Base class for social scene events. A non-null sub-scene is applied on creation.
 */
public abstract class SceneEvent extends SceneEventReport {
    /**
     * Null leaves the sub-scene unset; the page-load actions always pass null.
     */
    public SceneEvent(@Nullable String sub_scene) {
        super(null, null, 3);
        if (sub_scene != null) {
            setSubScene(sub_scene);
        }
    }

    /**
     * Every subclass reports under this one service name.
     */
    @NonNull
    @Override
    public String getServiceName() {
        return "social_qua_scene_event";
    }

}
