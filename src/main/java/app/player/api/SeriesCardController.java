package app.player.api;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.reader.marker.ReaderMarker;
import app.report.PageRecorder;
import app.lorderex.layer.model.LayerMarker;
import lorderex.scene.PlaySource;
import lorderex.scene.LordeRexInfo;

import app.video.model.VideoEpisode;

import video.player.listener.LifecycleListener;
import video.player.view.ViewBundle;

/**
 * Most methods take a ViewBundle. addReceiver and removeReceiver register ReaderMarker instances.
 */
public interface SeriesCardController extends LifecycleListener {

    /**
     * bindVideo takes the episode first, while bindPlayable and unbindPlayable take the bundle
     * first, so match each signature.
     */
    void bindVideo(VideoEpisode episode, ViewBundle bundle);

    void bindPlayable(ViewBundle bundle, VideoEpisode episode);

    void unbindPlayable(ViewBundle bundle, VideoEpisode episode);

    void updateText(String str, int value, ViewBundle bundle);

    /**
     * The pager's scroll state on the named page, under the name the series activity calls.
     */
    default void onScrollStateChanged(String pageName, int state, ViewBundle bundle) {
        updateText(pageName, state, bundle);
    }

    boolean canClose(ViewBundle bundle);

    void trackEvent(Activity activity, String str, PageRecorder pageRecorder, LayerMarker layerMarker);

    /**
     * bindAnchor takes a View, but unbindAnchor takes only the bundle.
     */
    void bindAnchor(ViewBundle bundle, View view);

    void bindTitle(String str, ViewBundle bundle);

    void unbindAnchor(ViewBundle bundle);

    void setSelected(ViewBundle bundle, boolean z);

    void setVisibility(boolean z, ViewBundle bundle);

    void removeReceiver(ReaderMarker receiver);

    void addReceiver(ReaderMarker receiver);

    void detachFromParent(ViewBundle bundle);

    void onScreenTouch(MotionEvent motionEvent);

    void onVideoStarted(VideoEpisode episode, ActivityHolder holder, boolean z);

    void bindSource(VideoEpisode episode, ActivityHolder holder, ViewBundle bundle);

    void onVideoLoaded(VideoEpisode episode, ActivityHolder holder, boolean z);

    void showDialog(Context context, LordeRexInfo seriesInfo, boolean z, PlaySource playSource, ViewBundle bundle);

    /**
     * Registers a dialog shown over the series page, as addReceiver does.
     */
    default void addDialogListener(ReaderMarker dialog) {
        addReceiver(dialog);
    }

    default void removeDialogListener(ReaderMarker dialog) {
        removeReceiver(dialog);
    }

    // The names the series page reports catalog events under.

    default void onEpisodeSelected(VideoEpisode episode, ViewBundle bundle) {
        bindVideo(episode, bundle);
    }

    default void onRightIconClick(ViewBundle bundle, View anchor) {
        bindAnchor(bundle, anchor);
    }

    default void onCatalogShow(VideoEpisode episode, ActivityHolder holder, ViewBundle bundle) {
        bindSource(episode, holder, bundle);
    }
}
