/*
 * Implements SeriesCardController with no behaviour of its own: void methods do nothing beyond
 * optional null checks, and isPanelShowing reports false. The class has two layers, primary
 * methods that hold the checks and forwarding methods under the interface's other names that each
 * call one primary method. A null rejected by updateFollow, openSeriesPanel, reportPageShow,
 * reportPageEvent or the receiver methods is therefore rejected the same way when it arrives
 * through the forwarding name. No state is kept, so call order never matters.
 */
package app.player.stub;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.video.model.VideoEpisode;
import app.player.api.ActivityHolder;
import app.player.api.SeriesCardController;
import video.player.view.ViewBundle;
import app.lorderex.layer.model.PanelItemClickCallback;
import app.lorderex.layer.model.LayerMarker;
import lorderex.scene.PlaySource;
import lorderex.scene.LordeRexInfo;
import app.reader.marker.ReaderMarker;
import app.report.PageRecorder;

import kotlin.jvm.internal.Intrinsics;

/**
 * SeriesCardController 的默认 stub 实现。
 * 所有方法 no-op 或返回 false。
 */
public final class DefaultPanelCallback implements SeriesCardController {

    /**
     * Only context, shortFollowModel and scene go through Intrinsics.checkNotNullParameter; enterPage and viewBundle
     * are ignored.
     */
    @Override
    public void updateFollow(Context context, LordeRexInfo shortFollowModel, boolean enterPage, PlaySource scene, ViewBundle viewBundle) {
        // Checks run in parameter order, so with both context and scene null the failure names
        // context.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shortFollowModel, "shortFollowModel");
        Intrinsics.checkNotNullParameter(scene, "scene");
    }

    @Override
    public boolean isPanelShowing(ViewBundle viewBundle) {
        // Always false, so canClose, which forwards here, also reports false.
        return false;
    }

    /**
     * unbindAnchor forwards here; nothing is shown.
     */
    @Override
    public void onPanelShow(ViewBundle viewBundle) {
    }

    @Override
    public void reportPageShow(String pageName, ViewBundle viewBundle) {
        // Throws on a null pageName even though no report is sent; bindTitle reaches this check
        // too.
        Intrinsics.checkNotNullParameter(pageName, "pageName");
    }

    /**
     * No panel is opened and panelItemClickCallback is never invoked; its only use is the
     * Intrinsics.checkNotNullParameter call.
     */
    @Override
    public void openSeriesPanel(Activity activity, String seriesId, PageRecorder pageRecorder, PanelItemClickCallback panelItemClickCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
        Intrinsics.checkNotNullParameter(panelItemClickCallback, "panelItemClickCallback");
    }

    @Override
    public void requestAddReceiver(ReaderMarker dialogListener) {
        // dialogListener is null-checked but not stored, so requestRemoveReceiver has nothing to
        // remove and the two calls need not be paired.
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");
    }

    @Override
    public void requestRemoveReceiver(ReaderMarker dialogListener) {
        Intrinsics.checkNotNullParameter(dialogListener, "dialogListener");
    }

    /**
     * Reached through bindSource; all three arguments are ignored and may be null.
     */
    @Override
    public void onEpisodeShown(VideoEpisode playSession, ActivityHolder activityHolder, ViewBundle viewBundle) {
    }

    @Override
    public void videoStartMainThread(VideoEpisode playSession, ActivityHolder activityHolder, boolean notifyVideoStart) {
    }

    @Override
    public void onEpisodeBound(VideoEpisode playSession, ViewBundle viewBundle) {
    }

    @Override
    public void onEpisodeSelected(ViewBundle viewBundle, VideoEpisode playSession) {
    }

    @Override
    public void reportPageEvent(String pageName, int type, ViewBundle viewBundle) {
        // type is ignored; only pageName must be non-null, and updateText reaches this check.
        Intrinsics.checkNotNullParameter(pageName, "pageName");
    }

    @Override
    public void onEpisodeUpdated(VideoEpisode playSession, ActivityHolder activityHolder, boolean notifyVideoStart) {
    }

    @Override
    public void onViewCreated(ViewBundle viewBundle, View view) {
    }

    @Override
    public void setPanelVisible(boolean visible, ViewBundle viewBundle) {
    }

    /**
     * detachFromParent forwards here.
     */
    @Override
    public void onPanelHide(ViewBundle viewBundle) {
    }

    /**
     * No receivers or views are held, so there is nothing to release.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void onScreenTouch(MotionEvent event) {
    }

    @Override
    public void updatePanelState(ViewBundle viewBundle, boolean enabled) {
    }

    @Override
    public void onEpisodeUnselected(ViewBundle viewBundle, VideoEpisode playSession) {
    }

    // The interface's own names, each handed to the method above that does its work.

    @Override
    public void showDialog(Context context, LordeRexInfo seriesInfo, boolean z, PlaySource playSource, ViewBundle bundle) {
        // Through this call, a null context, seriesInfo or playSource throws in updateFollow; z
        // becomes enterPage and is ignored.
        updateFollow(context, seriesInfo, z, playSource, bundle);
    }

    @Override
    public boolean canClose(ViewBundle bundle) {
        return isPanelShowing(bundle);
    }

    @Override
    public void unbindAnchor(ViewBundle bundle) {
        // unbindAnchor forwards to onPanelShow, which does nothing.
        onPanelShow(bundle);
    }

    @Override
    public void detachFromParent(ViewBundle bundle) {
        // detachFromParent forwards to onPanelHide, which does nothing.
        onPanelHide(bundle);
    }

    @Override
    public void bindTitle(String pageName, ViewBundle bundle) {
        reportPageShow(pageName, bundle);
    }

    @Override
    public void trackEvent(Activity activity, String seriesId, PageRecorder pageRecorder, LayerMarker layerMarker) {
        // The cast runs before openSeriesPanel: a layerMarker that is not a PanelItemClickCallback
        // throws ClassCastException, while a null passes the cast and then fails the
        // panelItemClickCallback null check.
        openSeriesPanel(activity, seriesId, pageRecorder, (PanelItemClickCallback) layerMarker);
    }

    @Override
    public void addReceiver(ReaderMarker receiver) {
        // A null receiver fails the dialogListener check in requestAddReceiver.
        requestAddReceiver(receiver);
    }

    @Override
    public void removeReceiver(ReaderMarker receiver) {
        // A null receiver fails the same check in requestRemoveReceiver.
        requestRemoveReceiver(receiver);
    }

    @Override
    public void bindSource(VideoEpisode episode, ActivityHolder holder, ViewBundle bundle) {
        onEpisodeShown(episode, holder, bundle);
    }

    @Override
    public void onVideoStarted(VideoEpisode episode, ActivityHolder holder, boolean z) {
        videoStartMainThread(episode, holder, z);
    }

    @Override
    public void onVideoLoaded(VideoEpisode episode, ActivityHolder holder, boolean z) {
        onEpisodeUpdated(episode, holder, z);
    }

    @Override
    public void bindVideo(VideoEpisode episode, ViewBundle bundle) {
        onEpisodeBound(episode, bundle);
    }

    @Override
    public void bindPlayable(ViewBundle bundle, VideoEpisode episode) {
        // bindPlayable and unbindPlayable keep the ViewBundle-first argument order of
        // onEpisodeSelected and onEpisodeUnselected.
        onEpisodeSelected(bundle, episode);
    }

    @Override
    public void unbindPlayable(ViewBundle bundle, VideoEpisode episode) {
        onEpisodeUnselected(bundle, episode);
    }

    @Override
    public void updateText(String pageName, int type, ViewBundle bundle) {
        // type passes through to reportPageEvent unchanged, where it is ignored.
        reportPageEvent(pageName, type, bundle);
    }

    @Override
    public void bindAnchor(ViewBundle bundle, View view) {
        onViewCreated(bundle, view);
    }

    @Override
    public void setVisibility(boolean visible, ViewBundle bundle) {
        setPanelVisible(visible, bundle);
    }

    @Override
    public void setSelected(ViewBundle bundle, boolean enabled) {
        // setSelected's enabled flag goes to updatePanelState, which ignores it.
        updatePanelState(bundle, enabled);
    }
}
