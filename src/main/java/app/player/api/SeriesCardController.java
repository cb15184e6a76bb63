/*
 * Contract for the series page's card and panel host. Its abstract methods bind episodes and
 * playable views to a ViewBundle, update text and titles, bind and unbind an anchor view, set
 * panel visibility and selection, register ReaderMarker receivers, take touches and video start
 * and load events, and show a dialog for a series. Every default is an alternate name used by the
 * series page or the default panel host and forwards to exactly one abstract method with its
 * arguments in the same order, so overriding the abstract method changes every alias that reaches
 * it.
 */
package app.player.api;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.reader.marker.ReaderMarker;
import app.report.PageRecorder;
import app.lorderex.layer.model.LayerMarker;
import app.lorderex.layer.model.PanelItemClickCallback;
import lorderex.scene.PlaySource;
import lorderex.scene.LordeRexInfo;

import app.video.model.VideoEpisode;

import video.player.listener.LifecycleListener;
import video.player.view.ViewBundle;

public interface SeriesCardController extends LifecycleListener {

    void bindVideo(VideoEpisode episode, ViewBundle bundle);

    void bindPlayable(ViewBundle bundle, VideoEpisode episode);

    void unbindPlayable(ViewBundle bundle, VideoEpisode episode);

    /**
     * Targeted by onScrollStateChanged and reportPageEvent, so the int is a scroll state from one
     * caller and an event type from the other.
     */
    void updateText(String str, int value, ViewBundle bundle);

    /**
     * The pager's scroll state on the named page, under the name the series activity calls.
     */
    default void onScrollStateChanged(String pageName, int state, ViewBundle bundle) {
        updateText(pageName, state, bundle);
    }

    boolean canClose(ViewBundle bundle);

    /**
     * openSeriesPanel passes a PanelItemClickCallback here, which compiles only because that type
     * is assignable to LayerMarker.
     */
    void trackEvent(Activity activity, String str, PageRecorder pageRecorder, LayerMarker layerMarker);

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

    /**
     * onCatalogShow and onEpisodeShown both forward here unchanged.
     */
    void bindSource(VideoEpisode episode, ActivityHolder holder, ViewBundle bundle);

    void onVideoLoaded(VideoEpisode episode, ActivityHolder holder, boolean z);

    void showDialog(Context context, LordeRexInfo seriesInfo, boolean z, PlaySource playSource, ViewBundle bundle);

    /**
     * Registers a dialog shown over the series page, as addReceiver does.
     */
    default void addDialogListener(ReaderMarker dialog) {
        // addDialogListener, requestAddReceiver and addReceiver all reach the same registration,
        // as do the three remove names.
        addReceiver(dialog);
    }

    default void removeDialogListener(ReaderMarker dialog) {
        removeReceiver(dialog);
    }

    // The names the series page reports catalog events under.

    default void onEpisodeSelected(VideoEpisode episode, ViewBundle bundle) {
        // Two onEpisodeSelected overloads differ only in parameter order: (VideoEpisode,
        // ViewBundle) runs bindVideo, while (ViewBundle, VideoEpisode) runs bindPlayable, so
        // swapping the arguments changes which one runs.
        bindVideo(episode, bundle);
    }

    default void onRightIconClick(ViewBundle bundle, View anchor) {
        bindAnchor(bundle, anchor);
    }

    default void onCatalogShow(VideoEpisode episode, ActivityHolder holder, ViewBundle bundle) {
        bindSource(episode, holder, bundle);
    }

    // The names the default panel host implements these under.

    default void updateFollow(Context context, LordeRexInfo seriesInfo, boolean z, PlaySource playSource, ViewBundle bundle) {
        showDialog(context, seriesInfo, z, playSource, bundle);
    }

    default boolean isPanelShowing(ViewBundle bundle) {
        // The answer comes from canClose.
        return canClose(bundle);
    }

    default void onPanelShow(ViewBundle bundle) {
        // Showing the panel runs unbindAnchor, and hiding it runs detachFromParent.
        unbindAnchor(bundle);
    }

    default void onPanelHide(ViewBundle bundle) {
        detachFromParent(bundle);
    }

    default void reportPageShow(String pageName, ViewBundle bundle) {
        bindTitle(pageName, bundle);
    }

    default void openSeriesPanel(Activity activity, String seriesId, PageRecorder pageRecorder, PanelItemClickCallback callback) {
        trackEvent(activity, seriesId, pageRecorder, callback);
    }

    default void requestAddReceiver(ReaderMarker receiver) {
        addReceiver(receiver);
    }

    default void requestRemoveReceiver(ReaderMarker receiver) {
        removeReceiver(receiver);
    }

    default void onEpisodeShown(VideoEpisode episode, ActivityHolder holder, ViewBundle bundle) {
        bindSource(episode, holder, bundle);
    }

    default void videoStartMainThread(VideoEpisode episode, ActivityHolder holder, boolean z) {
        // The name suggests the main thread, but the default adds no thread switch; it calls
        // onVideoStarted on the caller's thread.
        onVideoStarted(episode, holder, z);
    }

    default void onEpisodeUpdated(VideoEpisode episode, ActivityHolder holder, boolean z) {
        onVideoLoaded(episode, holder, z);
    }

    default void onEpisodeBound(VideoEpisode episode, ViewBundle bundle) {
        bindVideo(episode, bundle);
    }

    default void onEpisodeSelected(ViewBundle bundle, VideoEpisode episode) {
        bindPlayable(bundle, episode);
    }

    default void onEpisodeUnselected(ViewBundle bundle, VideoEpisode episode) {
        unbindPlayable(bundle, episode);
    }

    default void reportPageEvent(String pageName, int type, ViewBundle bundle) {
        updateText(pageName, type, bundle);
    }

    default void onViewCreated(ViewBundle bundle, View view) {
        bindAnchor(bundle, view);
    }

    default void setPanelVisible(boolean visible, ViewBundle bundle) {
        setVisibility(visible, bundle);
    }

    default void updatePanelState(ViewBundle bundle, boolean enabled) {
        setSelected(bundle, enabled);
    }
}
