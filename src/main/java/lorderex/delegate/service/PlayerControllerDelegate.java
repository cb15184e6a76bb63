/*
 * Lets the player pages drive one shared controller without holding a reference to it. INSTANCE,
 * instance, current and getInstance all yield the same object, and each method reads the static
 * delegate when it is called. The lookup in the LordeRexApi docker happens once, while the class
 * initializes, and the controller is fixed after that. Calls reach the controller in the order
 * callers make them. Nothing here reorders or queues them, so callers must keep whatever sequence
 * the controller needs.
 */
package lorderex.delegate.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.FrameLayout;

import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.player.api.ActivityHolder;
import app.player.api.PlayerController;
import video.player.view.ViewBundle;

/**
 * Singleton forwarding the whole PlayerController surface to the implementation located in the
 * LordeRexApi docker. It adds no state, ordering or argument checks: indices, sizes, speeds and
 * views reach the implementation exactly as given, and return values come back unchanged.
 */
public final class PlayerControllerDelegate implements PlayerController {
    /**
     * Created ahead of delegate in static order; its constructor reads no field, so that order has
     * no effect.
     */
    public static final PlayerControllerDelegate INSTANCE = new PlayerControllerDelegate();
    public static final PlayerControllerDelegate instance = INSTANCE;
    public static final PlayerControllerDelegate current = INSTANCE;

    public static PlayerControllerDelegate getInstance() {
        return INSTANCE;
    }
    /**
     * Final and static, so a null result from locate is kept for good, and each forwarding method
     * then throws NullPointerException when it first dereferences it.
     */
    public static final PlayerController delegate = LordeRexApi.Companion.get().getDocker().locate(PlayerController.class);

    /** The located controller, for the callers that reach it through instance. */
    public PlayerController getDelegate() {
        // Returns the raw controller, letting callers skip this wrapper; it is the same reference
        // the forwarding methods use.
        return delegate;
    }

    @Override // app.player.api.PlayerController
    public void attachContainer(FrameLayout view, ViewBundle context) {
        // The FrameLayout and the bundle go through as a pair; this layer neither adds the view to
        // a parent nor remembers it.
        this.delegate.attachContainer(view, context);
    }

    @Override // app.player.api.PlayerController
    public void attachLayer(ViewBundle context) {
        this.delegate.attachLayer(context);
    }

    @Override // app.player.api.PlayerController
    public <T> void bindHolder(AbsRecyclerViewHolder<T> holder, ViewBundle context) {
        // Generic over the holder's item type; T is erased and the holder object itself is passed
        // on.
        this.delegate.bindHolder(holder, context);
    }

    @Override // app.player.api.PlayerController
    public void bindOverlay(ViewBundle context) {
        this.delegate.bindOverlay(context);
    }

    @Override // app.player.api.PlayerController
    public void bindPanel(ViewBundle context) {
        this.delegate.bindPanel(context);
    }

    @Override // app.player.api.PlayerController
    public void bindToolbar(ViewBundle context) {
        this.delegate.bindToolbar(context);
    }

    @Override // app.player.api.PlayerController
    public void bindDetail(VideoDetailModel detailModel, ViewBundle context) {
        this.delegate.bindDetail(detailModel, context);
    }

    @Override // app.player.api.PlayerController
    public void detachLayer(ViewBundle context) {
        this.delegate.detachLayer(context);
    }

    @Override // app.player.api.PlayerController
    public void detachView(ViewBundle context) {
        this.delegate.detachView(context);
    }

    @Override // app.player.api.PlayerController
    public void handleError(ViewBundle context, Throwable throwable, Function0<Unit> defaultAction) {
        // defaultAction is handed over without being invoked here, so the controller decides
        // whether and when it runs.
        this.delegate.handleError(context, throwable, defaultAction);
    }

    @Override // app.player.api.PlayerController
    public void loadMedia(VideoDetailModel videoDetailModel) {
        this.delegate.loadMedia(videoDetailModel);
    }

    @Override // app.player.api.PlayerController
    public void onConfigChanged(Configuration newConfig, VideoEpisode episode, Class<?> cls) {
        // cls can be any Class; it is not checked against Activity or any other type before
        // forwarding.
        this.delegate.onConfigChanged(newConfig, episode, cls);
    }

    @Override // app.player.api.PlayerController
    public void onLayerConfigChanged(Configuration newConfig, ViewBundle context) {
        this.delegate.onLayerConfigChanged(newConfig, context);
    }

    @Override // app.player.api.PlayerController
    public void onPageEnter(Activity activity) {
        this.delegate.onPageEnter(activity);
    }

    @Override // app.player.api.PlayerController
    public void onPageHidden(Activity activity) {
        this.delegate.onPageHidden(activity);
    }

    @Override // app.player.api.PlayerController
    public void onRelease() {
        this.delegate.onRelease();
    }

    /**
     * openVideo, playWith and preloadVideo share the episode and holder arguments. They reach
     * different controller entry points, and playWith also passes the immersive flag.
     */
    @Override // app.player.api.PlayerController
    public void openVideo(VideoEpisode episode, ActivityHolder controllerCallback) {
        this.delegate.openVideo(episode, controllerCallback);
    }

    @Override // app.player.api.PlayerController
    public void pausePlayer() {
        this.delegate.pausePlayer();
    }

    @Override // app.player.api.PlayerController
    public void playWith(VideoEpisode episode, ActivityHolder controllerCallback, boolean immersive) {
        this.delegate.playWith(episode, controllerCallback, immersive);
    }

    @Override // app.player.api.PlayerController
    public void preloadVideo(VideoEpisode episode, ActivityHolder controllerCallback) {
        this.delegate.preloadVideo(episode, controllerCallback);
    }

    @Override // app.player.api.PlayerController
    public void recordTiming(String vid, long timestamp) {
        // timestamp is a plain long, with no unit conversion and no clock read here; the caller
        // supplies the value.
        this.delegate.recordTiming(vid, timestamp);
    }

    @Override // app.player.api.PlayerController
    public <T> void recycleHolder(AbsRecyclerViewHolder<T> holder, ViewBundle context) {
        // Mirrors bindHolder in signature; pairing the two calls on one holder is left to callers.
        this.delegate.recycleHolder(holder, context);
    }

    @Override // app.player.api.PlayerController
    public void resetPlayer() {
        this.delegate.resetPlayer();
    }

    @Override // app.player.api.PlayerController
    public void resumePlayer() {
        this.delegate.resumePlayer();
    }

    @Override // app.player.api.PlayerController
    public void setAnalyticsTag(String tag) {
        this.delegate.setAnalyticsTag(tag);
    }

    @Override // app.player.api.PlayerController
    public void setFullscreenFor(boolean fullscreen, Activity activity) {
        // Acts on the Activity passed in, not on a stored page, since this class stores none.
        this.delegate.setFullscreenFor(fullscreen, activity);
    }

    @Override // app.player.api.PlayerController
    public void setImmersive(boolean immersive, Activity activity) {
        this.delegate.setImmersive(immersive, activity);
    }

    @Override // app.player.api.PlayerController
    public void setLooping(boolean looping) {
        this.delegate.setLooping(looping);
    }

    @Override // app.player.api.PlayerController
    public void setMedia(VideoDetailModel videoDetailModel) {
        this.delegate.setMedia(videoDetailModel);
    }

    @Override // app.player.api.PlayerController
    public void setPageIndex(int index, ViewBundle context) {
        this.delegate.setPageIndex(index, context);
    }

    @Override // app.player.api.PlayerController
    public void setPlaybackSource(VideoEpisode episode, boolean loop, ActivityHolder controllerCallback) {
        // The loop flag sits between the episode and the holder, whereas playWith takes its flag
        // last.
        this.delegate.setPlaybackSource(episode, loop, controllerCallback);
    }

    @Override // app.player.api.PlayerController
    public void setProperty(String seriesId, String vid) {
        // Both arguments are Strings in seriesId, vid order; swapped values would still compile,
        // so callers must keep the order.
        this.delegate.setProperty(seriesId, vid);
    }

    @Override // app.player.api.PlayerController
    public void setSourceUrl(String sourceId) {
        this.delegate.setSourceUrl(sourceId);
    }

    @Override // app.player.api.PlayerController
    public void setSpeed(float speed, ViewBundle context) {
        // A zero or negative speed is not rejected here.
        this.delegate.setSpeed(speed, context);
    }

    @Override // app.player.api.PlayerController
    public void startPage(VideoEpisode episode, Class<?> cls) {
        this.delegate.startPage(episode, cls);
    }

    @Override // app.player.api.PlayerController
    public void stopPlayback() {
        this.delegate.stopPlayback();
    }

    @Override // app.player.api.PlayerController
    public void unbindOverlay(ViewBundle context) {
        this.delegate.unbindOverlay(context);
    }

    @Override // app.player.api.PlayerController
    public void unbindPanel(ViewBundle context) {
        this.delegate.unbindPanel(context);
    }

    @Override // app.player.api.PlayerController
    public void updateHolder(AbsRecyclerViewHolder<?> holder, boolean zoomable, boolean immersive) {
        // Takes a wildcard holder, unlike bindHolder's typed one. The two booleans come in
        // zoomable, immersive order, and swapping them still compiles.
        this.delegate.updateHolder(holder, zoomable, immersive);
    }

    @Override // app.player.api.PlayerController
    public void updateLabel(ViewBundle context, String oldVid, String newVid) {
        // oldVid and newVid are both Strings, so the compiler cannot catch a swap.
        this.delegate.updateLabel(context, oldVid, newVid);
    }

    @Override // app.player.api.PlayerController
    public void updateSize(int width, int height, ViewBundle context) {
        // Width comes before height; both are ints, so a swap compiles without warning.
        this.delegate.updateSize(width, height, context);
    }

    @Override // app.player.api.PlayerController
    public boolean isPlayerReady() {
        return this.delegate.isPlayerReady();
    }

    /**
     * Returns the controller's Pair unchanged; the Runnable inside is not run here, so the caller
     * decides when to run it.
     */
    @Override // app.player.api.PlayerController
    public Pair<Context, Runnable> createWrapper(Context context, ViewBundle viewBundle) {
        return this.delegate.createWrapper(context, viewBundle);
    }

    @Override // app.player.api.PlayerController
    public AssetManager wrapAssets(AssetManager manager, ViewBundle context) {
        return this.delegate.wrapAssets(manager, context);
    }

    @Override // app.player.api.PlayerController
    public Resources wrapResources(Resources resources, ViewBundle context) {
        return this.delegate.wrapResources(resources, context);
    }

    @Override
    public void showInfo(VideoDetailModel videoModel, ViewBundle context) {
        this.delegate.showInfo(videoModel, context);
    }

    @Override
    public void applyConfig(Configuration configuration, ViewBundle context) {
        this.delegate.applyConfig(configuration, context);
    }

    @Override
    public void prepare() {
        this.delegate.prepare();
    }

    /**
     * releasePlayer and onRelease are separate controller calls; this class maps each to its own
     * counterpart and never calls one from the other.
     */
    @Override
    public void releasePlayer() {
        this.delegate.releasePlayer();
    }

    @Override
    public void unbindLayer(ViewBundle context) {
        this.delegate.unbindLayer(context);
    }

    @Override
    public void layoutAt(int x, int y, ViewBundle context) {
        // x comes before y; as with updateSize, a swap still compiles.
        this.delegate.layoutAt(x, y, context);
    }

    /**
     * wrapResources and getWrappedResources take the same arguments but reach different controller
     * methods; nothing here makes their results agree.
     */
    @Override
    public Resources getWrappedResources(Resources resources, ViewBundle context) {
        return this.delegate.getWrappedResources(resources, context);
    }
}
