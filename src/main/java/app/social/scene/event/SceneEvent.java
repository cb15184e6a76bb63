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

    // The comment pages' names: a failed load without a throwable reports the stored error code.
    public final void reportFailure() {
        reportResultOrDefault(null);
    }

    public final void reportError() {
        reportResultOrDefault(null);
    }

    public final void reportErrorWithMessage() {
        reportResultOrDefault(null);
    }

    // The request callbacks' names: a result code (0 is success) or the throwable of a failure.
    public final void onSuccess(int result) {
        reportResult(result);
    }

    public final void onPublishSuccess(int result) {
        reportResult(result);
    }

    public final void onFail(int code) {
        reportResult(code);
    }

    public final void onError(Throwable error) {
        reportError(error);
    }

    public final void onFailure(Throwable error) {
        reportError(error);
    }

    public final void onPublishFailed(Throwable error) {
        reportError(error);
    }

    // The post detail page's names for the end of its load.
    public final void end(int result) {
        reportResult(result);
    }

    public final void endWithError(Throwable error) {
        reportError(error);
    }

    public final void endWithFailure() {
        reportResultOrDefault(null);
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
