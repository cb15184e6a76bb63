/*
 * Callbacks for load errors, load completion, model updates and state changes; onIdle defaults to
 * a no-op.
 */
package app.series.videomodel;

import org.json.JSONException;

public interface ModelCallback {

    void onLoadError(Throwable th)throws JSONException;

    void onLoadFinished();

    void onModelUpdated();

    void onStateChanged();

    /**
     * Nothing is loading.
     */
    default void onIdle() {
    }
}
