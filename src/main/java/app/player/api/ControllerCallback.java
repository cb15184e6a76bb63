/*
 * Callback contract for a plugin controller on the series page: it binds to a ViewBundle, follows
 * episode data and playback events, and supplies a view-holder factory for its data class T. Each
 * default method forwards one-to-one to an abstract callback.
 */
package app.player.api;

import app.player.api.view.ViewHolderFactory;
import app.video.model.VideoEpisode;

import video.player.view.ViewBundle;

public interface ControllerCallback<T> {

    void bindView(ViewBundle bundle);

    void onUpdate(VideoEpisode episode);

    void onStart();

    void onPlay();

    void onProgress(int current, int total);

    void onStop();

    void onReset();

    void onDestroy();

    void onError(VideoEpisode episode);

    void onHide();

    void onShow();

    ViewHolderFactory<T> getViewAdapter();

    Class<T> getDataClass();

    // The names the series page calls these by.

    default void bindController(ViewBundle bundle) {
        bindView(bundle);
    }

    default ViewHolderFactory<T> getHolderFactory() {
        return getViewAdapter();
    }

    /**
     * onPageChanged ends in onReset.
     */
    default void onPageChanged() {
        onReset();
    }

    default void onHidden() {
        onHide();
    }

    default void onShown() {
        onShow();
    }

    /**
     * setSize passes its two ints unchanged as onProgress's current and total.
     */
    default void setSize(int current, int total) {
        onProgress(current, total);
    }

    default void onDataLoaded(VideoEpisode episode) {
        onUpdate(episode);
    }

    default void onDestroyView() {
        onDestroy();
    }
}
