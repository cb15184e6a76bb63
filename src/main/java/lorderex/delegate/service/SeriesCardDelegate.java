/*
 * Lets series pages and dialogs reach one card controller through a fixed object. INSTANCE and
 * instance are the same wrapper, and dialogRegistry and getCardController return the located
 * implementation. Card views are wired with bind and unbind pairs, video events arrive through
 * onVideoLoaded and onVideoStarted, and listeners are registered with addReceiver and
 * removeReceiver. None of these pairs is tracked here, so keeping them balanced is up to callers.
 */
package lorderex.delegate.service;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.reader.marker.ReaderMarker;
import app.report.PageRecorder;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import app.player.api.ActivityHolder;
import app.player.api.SeriesCardController;
import app.lorderex.layer.model.LayerMarker;
import video.player.view.ViewBundle;
import lorderex.scene.PlaySource;
import lorderex.scene.LordeRexInfo;

/**
 * Singleton forwarding every SeriesCardController call to the implementation located in the
 * LordeRexApi docker at class initialization. A null lookup makes each call throw
 * NullPointerException.
 */
public final class SeriesCardDelegate implements SeriesCardController {
    /**
     * Built before delegate in static order; the constructor reads no field, so the order has no
     * effect.
     */
    public static final SeriesCardDelegate INSTANCE = new SeriesCardDelegate();
    public static final SeriesCardDelegate instance = INSTANCE;
    /**
     * this.delegate in the methods reads this static field, so every instance forwards to the same
     * controller.
     */
    public static final SeriesCardController delegate = LordeRexApi.Companion.get().getDocker().locate(SeriesCardController.class);
    /**
     * Alias of delegate taken at initialization; both are final, so they stay identical for the
     * life of the class.
     */
    public static final SeriesCardController dialogRegistry = delegate;

    public SeriesCardController getCardController() {
        // Gives callers the raw controller, bypassing this wrapper.
        return delegate;
    }

    @Override // app.player.api.SeriesCardController
    public void addReceiver(ReaderMarker dialogListener) {
        // Registration is not recorded here, so adding the same listener twice, or removing one
        // never added, behaves as the controller decides.
        this.delegate.addReceiver(dialogListener);
    }

    @Override // app.player.api.SeriesCardController
    public void bindAnchor(ViewBundle context, View anchorView) {
        this.delegate.bindAnchor(context, anchorView);
    }

    @Override // app.player.api.SeriesCardController
    public void bindPlayable(ViewBundle episodeId, VideoEpisode videoId) {
        this.delegate.bindPlayable(episodeId, videoId);
    }

    @Override // app.player.api.SeriesCardController
    public void bindSource(VideoEpisode episode, ActivityHolder state, ViewBundle context) {
        this.delegate.bindSource(episode, state, context);
    }

    @Override // app.player.api.SeriesCardController
    public void bindTitle(String pageName, ViewBundle context) {
        this.delegate.bindTitle(pageName, context);
    }

    @Override // app.player.api.SeriesCardController
    public void bindVideo(VideoEpisode video, ViewBundle context) {
        this.delegate.bindVideo(video, context);
    }

    @Override // app.player.api.SeriesCardController
    public boolean canClose(ViewBundle context) {
        // Returns the controller's answer for that bundle unchanged; this layer makes no decision
        // of its own.
        return this.delegate.canClose(context);
    }

    @Override // app.player.api.SeriesCardController
    public void detachFromParent(ViewBundle context) {
        this.delegate.detachFromParent(context);
    }

    @Override // app.player.api.SeriesCardController
    public void onRelease() {
        this.delegate.onRelease();
    }

    @Override // app.player.api.SeriesCardController
    public void onScreenTouch(MotionEvent event) {
        // The MotionEvent is passed on without being copied or recycled here, so the caller keeps
        // its usual ownership of the event.
        this.delegate.onScreenTouch(event);
    }

    /**
     * onVideoLoaded and onVideoStarted take identical argument lists; they differ only in which
     * controller method they reach.
     */
    @Override // app.player.api.SeriesCardController
    public void onVideoLoaded(VideoEpisode episode, ActivityHolder severity, boolean state) {
        this.delegate.onVideoLoaded(episode, severity, state);
    }

    @Override // app.player.api.SeriesCardController
    public void onVideoStarted(VideoEpisode episode, ActivityHolder severity, boolean state) {
        this.delegate.onVideoStarted(episode, severity, state);
    }

    @Override // app.player.api.SeriesCardController
    public void removeReceiver(ReaderMarker dialogListener) {
        this.delegate.removeReceiver(dialogListener);
    }

    @Override // app.player.api.SeriesCardController
    public void setSelected(ViewBundle context, boolean index) {
        this.delegate.setSelected(context, index);
    }

    /**
     * setVisibility takes the flag first and the bundle second, the opposite order from
     * setSelected.
     */
    @Override // app.player.api.SeriesCardController
    public void setVisibility(boolean visible, ViewBundle context) {
        this.delegate.setVisibility(visible, context);
    }

    /**
     * shortFollowModel.seriesName is non-null when the model comes from LordeRexInfo's
     * constructor. scene is passed on unchecked, including null.
     */
    @Override // app.player.api.SeriesCardController
    public void showDialog(Context context, LordeRexInfo shortFollowModel, boolean seriesLoaded, PlaySource scene, ViewBundle player) {
        this.delegate.showDialog(context, shortFollowModel, seriesLoaded, scene, player);
    }

    @Override // app.player.api.SeriesCardController
    public void trackEvent(Activity activity, String seriesId, PageRecorder pageRecorder, LayerMarker panelItemClickCallback) {
        // All four arguments are forwarded, including the PageRecorder and the LayerMarker, and
        // none is inspected here.
        this.delegate.trackEvent(activity, seriesId, pageRecorder, panelItemClickCallback);
    }

    @Override // app.player.api.SeriesCardController
    public void unbindAnchor(ViewBundle context) {
        this.delegate.unbindAnchor(context);
    }

    @Override // app.player.api.SeriesCardController
    public void unbindPlayable(ViewBundle episodeId, VideoEpisode videoId) {
        this.delegate.unbindPlayable(episodeId, videoId);
    }

    @Override // app.player.api.SeriesCardController
    public void updateText(String pageName, int i, ViewBundle context) {
        // The int and the page name reach the controller unchanged; no text formatting happens
        // here.
        this.delegate.updateText(pageName, i, context);
    }
}
