/*
 * Contract between the series page and the playback host. Abstract methods cover holder binding
 * and recycling, page enter and hide, playback source and speed, layers and panels, errors,
 * configuration, and resource and context wrapping. The default methods are alternate names used
 * by the page, by PlayerControllerDelegate and by the default host: attachView, onVideoFinish,
 * onActivityCreate and onActivityDestroy do nothing, detachView, onDestroyView and
 * onBundleRecycled end in the empty attachView, and every other default forwards to one abstract
 * method. Overriding an abstract target therefore changes every alias that reaches it, while
 * overriding an alias changes only that entry point.
 */
package app.player.api;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;

import video.player.listener.LifecycleListener;
import video.player.view.ViewBundle;

public interface PlayerController extends LifecycleListener {

    <T> void bindHolder(AbsRecyclerViewHolder<T> holder, ViewBundle bundle);

    void setPageIndex(int index, ViewBundle bundle);

    boolean isPlayerReady();

    void prepare();

    /**
     * attachEpisode forwards here unchanged.
     */
    void startPage(VideoEpisode episode, Class<?> pageClass);

    /**
     * Reached from onResume, onActivityResume and invoke(Activity); through onActivityResume the
     * Activity is null when the bundle or its holder is missing.
     */
    void onPageEnter(Activity activity);

    /**
     * Reached from onActivityPause and handleActivity; through onActivityPause the Activity can be
     * null in the same way.
     */
    void onPageHidden(Activity activity);

    /**
     * onPageShown and refreshState both end here.
     */
    void resumePlayer();

    void setAnalyticsTag(String tag);

    void setSpeed(float speed, ViewBundle bundle);

    void setSourceUrl(String sourceUrl);

    void setProperty(String seriesId, String vid);

    void setLooping(boolean looping);

    void setImmersive(boolean immersive, Activity activity);

    void stopPlayback();

    void openVideo(VideoEpisode episode, ActivityHolder holder);

    void playWith(VideoEpisode episode, ActivityHolder holder, boolean z);

    void preloadVideo(VideoEpisode episode, ActivityHolder holder);

    void setPlaybackSource(VideoEpisode episode, boolean z, ActivityHolder holder);

    /**
     * onSeriesInfoUpdate, bindDetail and bindVideoDetail all forward here.
     */
    void showInfo(VideoDetailModel videoModel, ViewBundle bundle);

    void bindOverlay(ViewBundle bundle);

    /**
     * unbindOverlay and onBundleUnselected both end here.
     */
    void unbindLayer(ViewBundle bundle);

    void bindToolbar(ViewBundle bundle);

    void unbindPanel(ViewBundle bundle);

    /**
     * onDataLoaded(ViewBundle) and onBundleAttached both end here.
     */
    void attachLayer(ViewBundle bundle);

    void detachLayer(ViewBundle bundle);

    void handleError(ViewBundle bundle, Throwable error, kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    void updateLabel(ViewBundle bundle, String oldVid, String newVid);

    /**
     * The two ints mean different things per caller: old and new page indices from onPageSelected,
     * width and height from updateSize, x and y from onPositionChanged.
     */
    void layoutAt(int x, int y, ViewBundle bundle);

    void bindPanel(ViewBundle bundle);

    void setFullscreenFor(boolean fullscreen, Activity activity);

    /**
     * syncRemoteDataToPrefetch and apply forward here; onLoadMoreData goes to loadMedia instead.
     */
    void setMedia(VideoDetailModel videoModel);

    void loadMedia(VideoDetailModel videoModel);

    /**
     * resetPlayer and resetState both end here.
     */
    void releasePlayer();

    void attachContainer(FrameLayout frameLayout, ViewBundle bundle);

    void updateHolder(AbsRecyclerViewHolder<?> holder, boolean z, boolean z2);

    <T> void recycleHolder(AbsRecyclerViewHolder<T> holder, ViewBundle bundle);

    /** The page's view is back in front (the series page resumes); detachView is the same call under the delegate's name. */
    default void attachView(ViewBundle bundle) {
    }

    default void detachView(ViewBundle bundle) {
        attachView(bundle);
    }

    /**
     * onConfigurationChanged, onLayerConfigChanged and invoke(Configuration, ViewBundle) all
     * forward here.
     */
    void applyConfig(Configuration configuration, ViewBundle bundle);

    void onConfigChanged(Configuration configuration, VideoEpisode episode, Class<?> pageClass);

    Resources getWrappedResources(Resources resources, ViewBundle bundle);

    AssetManager wrapAssets(AssetManager assetManager, ViewBundle bundle);

    /**
     * wrapBaseContext and wrapContext both return this Pair unchanged.
     */
    kotlin.Pair<Context, Runnable> createWrapper(Context context, ViewBundle bundle);

    void recordTiming(String vid, long time);

    // The names the series page calls these by.

    default void onPageSelected(int oldIndex, int newIndex, ViewBundle bundle) {
        layoutAt(oldIndex, newIndex, bundle);
    }

    default void bindGoldCoinView(FrameLayout container, ViewBundle bundle) {
        attachContainer(container, bundle);
    }

    default void onVidChanged(ViewBundle bundle, String oldVid, String newVid) {
        updateLabel(bundle, oldVid, newVid);
    }

    default void onConfigurationChanged(Configuration configuration, ViewBundle bundle) {
        applyConfig(configuration, bundle);
    }

    default void handleLoadError(ViewBundle bundle, Throwable error, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        handleError(bundle, error, callback);
    }

    default void onDestroyView(ViewBundle bundle) {
        detachView(bundle);
    }

    default void onImmersiveModeChanged(boolean immersive, Activity activity) {
        setImmersive(immersive, activity);
    }

    /**
     * The immersive flag is dropped; only onPageEnter runs.
     */
    default void onResume(boolean immersive, Activity activity) {
        onPageEnter(activity);
    }

    default void onLoadMoreData(VideoDetailModel videoModel) {
        loadMedia(videoModel);
    }

    default void syncRemoteDataToPrefetch(VideoDetailModel videoModel) {
        setMedia(videoModel);
    }

    default void onDataLoaded(ViewBundle bundle) {
        attachLayer(bundle);
    }

    /**
     * This ViewBundle overload goes to detachLayer, not to onPageHidden(Activity); a bare null
     * argument matches both overloads equally and does not compile, so callers pass a typed value.
     */
    default void onPageHidden(ViewBundle bundle) {
        detachLayer(bundle);
    }

    default void onPageShown() {
        resumePlayer();
    }

    /**
     * The episode played to its end; a host that follows episode ends overrides it.
     */
    default void onVideoFinish(String vid) {
    }

    // The series activity's lifecycle, as it tells its presenter.

    /**
     * The series activity was created; a host that follows it overrides this and onActivityDestroy.
     */
    default void onActivityCreate(ViewBundle bundle) {
    }

    default void onActivityDestroy(ViewBundle bundle) {
    }

    default void onActivityPause(ViewBundle bundle) {
        // A missing bundle or holder yields a null Activity; the conditional has static type
        // Activity, which selects the Activity overload of onPageHidden.
        ActivityHolder holder = bundle != null ? bundle.getActivityHolder() : null;
        onPageHidden(holder != null ? holder.getActivity() : null);
    }

    default void onActivityResume(ViewBundle bundle) {
        ActivityHolder holder = bundle != null ? bundle.getActivityHolder() : null;
        onPageEnter(holder != null ? holder.getActivity() : null);
    }

    default AssetManager overrideAssets(AssetManager assetManager, ViewBundle bundle) {
        return wrapAssets(assetManager, bundle);
    }

    default Resources overrideResources(Resources resources, ViewBundle bundle) {
        return getWrappedResources(resources, bundle);
    }

    default kotlin.Pair<Context, Runnable> wrapBaseContext(Context context, ViewBundle bundle) {
        return createWrapper(context, bundle);
    }

    default void onSeriesInfoUpdate(VideoDetailModel videoModel, ViewBundle bundle) {
        showInfo(videoModel, bundle);
    }

    // The names PlayerControllerDelegate forwards under.

    default void bindDetail(VideoDetailModel videoModel, ViewBundle bundle) {
        showInfo(videoModel, bundle);
    }

    default void onLayerConfigChanged(Configuration configuration, ViewBundle bundle) {
        applyConfig(configuration, bundle);
    }

    default void pausePlayer() {
        // pausePlayer and the no-argument preloadVideo both end in prepare, so overriding prepare
        // changes both.
        prepare();
    }

    default void resetPlayer() {
        releasePlayer();
    }

    default void unbindOverlay(ViewBundle bundle) {
        unbindLayer(bundle);
    }

    default void updateSize(int width, int height, ViewBundle bundle) {
        layoutAt(width, height, bundle);
    }

    default Resources wrapResources(Resources resources, ViewBundle bundle) {
        return getWrappedResources(resources, bundle);
    }

    // The names the default player host implements these under.

    default void bindVideoDetail(VideoDetailModel videoModel, ViewBundle bundle) {
        showInfo(videoModel, bundle);
    }

    default void checkSeries(VideoEpisode episode, ActivityHolder holder, boolean z) {
        playWith(episode, holder, z);
    }

    default void apply(VideoDetailModel videoModel) {
        setMedia(videoModel);
    }

    /**
     * The four invoke overloads are told apart by argument types: (Configuration, VideoEpisode,
     * Class) goes to onConfigChanged, (Configuration, ViewBundle) to applyConfig, (Activity) to
     * onPageEnter and (VideoEpisode, ActivityHolder) to openVideo.
     */
    default void invoke(Configuration configuration, VideoEpisode episode, Class<?> pageClass) {
        onConfigChanged(configuration, episode, pageClass);
    }

    default void resetState() {
        releasePlayer();
    }

    default void refreshState() {
        resumePlayer();
    }

    default void preloadVideo() {
        prepare();
    }

    default kotlin.Pair<Context, Runnable> wrapContext(Context context, ViewBundle bundle) {
        return createWrapper(context, bundle);
    }

    default void invoke(Configuration configuration, ViewBundle bundle) {
        applyConfig(configuration, bundle);
    }

    default void invoke(Activity activity) {
        onPageEnter(activity);
    }

    default void handleActivity(Activity activity) {
        onPageHidden(activity);
    }

    default void onVisibilityChanged(boolean immersive, Activity activity) {
        setImmersive(immersive, activity);
    }

    default void onFocusChanged(boolean fullscreen, Activity activity) {
        setFullscreenFor(fullscreen, activity);
    }

    default void syncEpisode(VideoEpisode episode, boolean z, ActivityHolder holder) {
        setPlaybackSource(episode, z, holder);
    }

    default void invoke(VideoEpisode episode, ActivityHolder holder) {
        openVideo(episode, holder);
    }

    default void onHolderStateChanged(AbsRecyclerViewHolder<?> holder, boolean z, boolean z2) {
        updateHolder(holder, z, z2);
    }

    default <T> void onHolderAttached(AbsRecyclerViewHolder<T> holder, ViewBundle bundle) {
        bindHolder(holder, bundle);
    }

    default <T> void onHolderDetached(AbsRecyclerViewHolder<T> holder, ViewBundle bundle) {
        recycleHolder(holder, bundle);
    }

    default void onBundleAttached(ViewBundle bundle) {
        attachLayer(bundle);
    }

    default void onPositionChanged(int x, int y, ViewBundle bundle) {
        layoutAt(x, y, bundle);
    }

    default boolean isEnabled() {
        // isEnabled answers with isPlayerReady.
        return isPlayerReady();
    }

    default void attachEpisode(VideoEpisode episode, Class<?> pageClass) {
        startPage(episode, pageClass);
    }

    default void onPlayError(ViewBundle bundle, Throwable error, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        handleError(bundle, error, callback);
    }

    default void onBundleSelected(ViewBundle bundle) {
        bindOverlay(bundle);
    }

    default void onBundleUnselected(ViewBundle bundle) {
        unbindLayer(bundle);
    }

    default void onBundleRefreshed(ViewBundle bundle) {
        bindToolbar(bundle);
    }

    default void onBundleReset(ViewBundle bundle) {
        unbindPanel(bundle);
    }

    default void onBundleRecycled(ViewBundle bundle) {
        // Passes through detachView to attachView, which does nothing unless a host overrides it.
        detachView(bundle);
    }

    default void onBundleReleased(ViewBundle bundle) {
        // onBundleReleased ends in bindPanel while onBundleReset ends in unbindPanel.
        bindPanel(bundle);
    }
}
