/*
 * Implements PlayerController so that a play error falls through to the caller's default handling
 * while every other call has no effect. onPlayError is the only method that runs caller code; the
 * rest return null or false, or only null-check some parameters. As in the panel callback, the
 * class splits into primary methods and forwarding methods under the interface's other names, so
 * handleError reaches onPlayError and each forwarding name inherits its target's null checks and
 * result. No fields exist, so nothing carries over between calls and call order has no effect.
 */
package app.player.stub;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.FrameLayout;

import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.player.api.ActivityHolder;
import app.player.api.PlayerController;
import video.player.view.ViewBundle;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * PlayerController 的默认 stub 实现；
 * 播放出错时执行默认处理，其余方法 no-op 或返回 null/false。
 */
public final class DefaultPlayerCallback implements PlayerController {

    /**
     * showInfo forwards here; neither argument is checked, so both may be null.
     */
    @Override
    public void bindVideoDetail(VideoDetailModel videoDetailModel, ViewBundle viewBundle) {
    }

    /**
     * playWith forwards here with its flag as immediately, which is ignored.
     */
    @Override
    public void checkSeries(VideoEpisode videoEpisode, ActivityHolder activityHolder, boolean immediately) {
    }

    /**
     * The flag is not stored, so it has no effect on later calls.
     */
    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public void loadMedia(VideoDetailModel videoDetailModel) {
        // A null model throws; a non-null one is not loaded.
        Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
    }

    @Override
    public void apply(VideoDetailModel videoDetailModel) {
        // setMedia reaches this check, so a null model passed there throws too.
        Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
    }

    /**
     * Only configuration and aClass go through Intrinsics.checkNotNullParameter; videoEpisode is never used.
     */
    @Override
    public void invoke(Configuration configuration, VideoEpisode videoEpisode, Class<?> aClass) {
        // The failure messages use the labels newConfig and cls rather than the Java parameter
        // names, so a null configuration is reported as newConfig.
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        Intrinsics.checkNotNullParameter(aClass, "cls");
    }

    @Override
    public void setProperty(String seriesId, String vid) {
        // seriesId is checked first, so with both ids null the failure names seriesId; neither id
        // is stored.
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        Intrinsics.checkNotNullParameter(vid, "vid");
    }

    @Override
    public void setPageIndex(int index, ViewBundle viewBundle) {
    }

    @Override
    public void resetState() {
    }

    @Override
    public void refreshState() {
    }

    @Override
    public void onVidChanged(ViewBundle viewBundle, String oldVid, String newVid) {
        // viewBundle is not checked; only the two vids must be non-null, and updateLabel forwards
        // here.
        Intrinsics.checkNotNullParameter(oldVid, "oldVid");
        Intrinsics.checkNotNullParameter(newVid, "newVid");
    }

    @Override
    public Pair<Context, Runnable> wrapContext(Context context, ViewBundle viewBundle) {
        // No wrapped Context or Runnable is produced; createWrapper returns this same null.
        return null;
    }

    @Override
    public Resources wrapResources(Resources resources, ViewBundle viewBundle) {
        // Returns null, not the passed-in resources; getWrappedResources passes this null on.
        return null;
    }

    @Override
    public AssetManager wrapAssets(AssetManager assetManager, ViewBundle viewBundle) {
        // Returns null rather than the given assetManager.
        return null;
    }

    @Override
    public void invoke(Configuration configuration, ViewBundle viewBundle) {
        // applyConfig forwards here; only configuration must be non-null.
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
    }

    @Override
    public void invoke(Activity activity) {
        // onPageEnter reaches this check.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void handleActivity(Activity activity) {
        // onPageHidden reaches this check.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onVisibilityChanged(boolean visible, Activity activity) {
    }

    @Override
    public void onFocusChanged(boolean focused, Activity activity) {
    }

    @Override
    public void syncEpisode(VideoEpisode videoEpisode, boolean changed, ActivityHolder activityHolder) {
    }

    @Override
    public void invoke(VideoEpisode videoEpisode, ActivityHolder activityHolder) {
    }

    @Override
    public void preloadVideo(VideoEpisode curEpisode, ActivityHolder activityHolder) {
    }

    @Override
    public void setAnalyticsTag(String tag) {
    }

    @Override
    public void onHolderStateChanged(AbsRecyclerViewHolder<?> holder, boolean forOffline, boolean immediate) {
        // updateHolder forwards here; holder must be non-null while both flags are ignored.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    /**
     * bindHolder forwards here; unlike onHolderStateChanged, the holder is not null-checked.
     */
    @Override
    public <T> void onHolderAttached(AbsRecyclerViewHolder<T> holder, ViewBundle bundle) {
    }

    @Override
    public void setSourceUrl(String sourceUrl) {
    }

    @Override
    public void attachContainer(FrameLayout view, ViewBundle bundle) {
        // A null view throws; the FrameLayout is not attached to anything.
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * This no-argument overload is the one prepare calls; the two-argument preloadVideo is
     * separate and also does nothing.
     */
    @Override
    public void preloadVideo() {
    }

    @Override
    public void stopPlayback() {
    }

    @Override
    public void onBundleAttached(ViewBundle viewBundle) {
    }

    @Override
    public void onPositionChanged(int left, int top, ViewBundle viewBundle) {
    }

    @Override
    public void setSpeed(float speed, ViewBundle viewBundle) {
    }

    @Override
    public void detachLayer(ViewBundle viewBundle) {
    }

    @Override
    public void recordTiming(String vid, long time) {
        // time is ignored; only vid is null-checked.
        Intrinsics.checkNotNullParameter(vid, "vid");
    }

    @Override
    public <T> void onHolderDetached(AbsRecyclerViewHolder<T> holder, ViewBundle bundle) {
    }

    @Override
    public boolean isEnabled() {
        // Always false, and isPlayerReady returns this value.
        return false;
    }

    @Override
    public void onBundleSelected(ViewBundle viewBundle) {
    }

    @Override
    public void onBundleUnselected(ViewBundle viewBundle) {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void attachEpisode(VideoEpisode videoEpisode, Class<?> aClass) {
        // Only aClass is checked, under the label cls; startPage forwards here, so a null
        // pageClass throws.
        Intrinsics.checkNotNullParameter(aClass, "cls");
    }

    /**
     * Always runs defaultAction exactly once, on the calling thread, after the Intrinsics.checkNotNullParameter calls
     * on throwable and defaultAction. viewBundle is ignored and throwable goes no further than
     * Intrinsics.checkNotNullParameter, so the outcome of a play error is whatever defaultAction does.
     */
    @Override
    public void onPlayError(ViewBundle viewBundle, Throwable throwable, Function0<Unit> defaultAction) {
        // throwable is checked first, so with both arguments null the failure names throwable and
        // defaultAction does not run.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(defaultAction, "defaultAction");
        // 不做自定义处理，直接执行默认处理
        defaultAction.invoke();
    }

    @Override
    public void onBundleRecycled(ViewBundle viewBundle) {
    }

    @Override
    public void onBundleReset(ViewBundle viewBundle) {
    }

    @Override
    public void onBundleReleased(ViewBundle viewBundle) {
    }

    @Override
    public void onBundleRefreshed(ViewBundle viewBundle) {
    }

    // The interface's own names, each handed to the method above that does its work.

    @Override
    public void showInfo(VideoDetailModel videoModel, ViewBundle bundle) {
        bindVideoDetail(videoModel, bundle);
    }

    @Override
    public void playWith(VideoEpisode episode, ActivityHolder holder, boolean z) {
        checkSeries(episode, holder, z);
    }

    @Override
    public void setMedia(VideoDetailModel videoModel) {
        apply(videoModel);
    }

    @Override
    public void onConfigChanged(Configuration configuration, VideoEpisode episode, Class<?> pageClass) {
        invoke(configuration, episode, pageClass);
    }

    @Override
    public void releasePlayer() {
        // releasePlayer maps to resetState, which does nothing.
        resetState();
    }

    @Override
    public void resumePlayer() {
        refreshState();
    }

    @Override
    public void prepare() {
        // Calls the no-argument preloadVideo overload.
        preloadVideo();
    }

    @Override
    public kotlin.Pair<Context, Runnable> createWrapper(Context context, ViewBundle bundle) {
        // Returns the null from wrapContext.
        return wrapContext(context, bundle);
    }

    @Override
    public void applyConfig(Configuration configuration, ViewBundle bundle) {
        invoke(configuration, bundle);
    }

    @Override
    public void onPageEnter(Activity activity) {
        // The single Activity argument selects the invoke(Activity) overload, which null-checks
        // activity.
        invoke(activity);
    }

    @Override
    public void onPageHidden(Activity activity) {
        handleActivity(activity);
    }

    @Override
    public void setImmersive(boolean immersive, Activity activity) {
        // immersive lands in onVisibilityChanged's visible parameter and is ignored there.
        onVisibilityChanged(immersive, activity);
    }

    @Override
    public void setFullscreenFor(boolean fullscreen, Activity activity) {
        // fullscreen lands in onFocusChanged's focused parameter and is ignored there.
        onFocusChanged(fullscreen, activity);
    }

    @Override
    public void setPlaybackSource(VideoEpisode episode, boolean z, ActivityHolder holder) {
        syncEpisode(episode, z, holder);
    }

    @Override
    public void openVideo(VideoEpisode episode, ActivityHolder holder) {
        // Resolves to the invoke overload taking a VideoEpisode and an ActivityHolder, which has
        // no null checks.
        invoke(episode, holder);
    }

    @Override
    public void updateHolder(AbsRecyclerViewHolder<?> holder, boolean z, boolean z2) {
        onHolderStateChanged(holder, z, z2);
    }

    @Override
    public <T> void bindHolder(AbsRecyclerViewHolder<T> holder, ViewBundle bundle) {
        onHolderAttached(holder, bundle);
    }

    @Override
    public <T> void recycleHolder(AbsRecyclerViewHolder<T> holder, ViewBundle bundle) {
        onHolderDetached(holder, bundle);
    }

    @Override
    public void attachLayer(ViewBundle bundle) {
        onBundleAttached(bundle);
    }

    @Override
    public void layoutAt(int x, int y, ViewBundle bundle) {
        onPositionChanged(x, y, bundle);
    }

    @Override
    public boolean isPlayerReady() {
        // Always false, via isEnabled.
        return isEnabled();
    }

    @Override
    public void startPage(VideoEpisode episode, Class<?> pageClass) {
        attachEpisode(episode, pageClass);
    }

    @Override
    public void handleError(ViewBundle bundle, Throwable throwable, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        // Error handling through this name ends in callback.invoke(), and a null callback throws
        // before anything runs.
        onPlayError(bundle, throwable, callback);
    }

    @Override
    public void bindOverlay(ViewBundle bundle) {
        onBundleSelected(bundle);
    }

    @Override
    public void unbindLayer(ViewBundle bundle) {
        onBundleUnselected(bundle);
    }

    @Override
    public void bindToolbar(ViewBundle bundle) {
        onBundleRefreshed(bundle);
    }

    @Override
    public void unbindPanel(ViewBundle bundle) {
        onBundleReset(bundle);
    }

    @Override
    public void detachView(ViewBundle bundle) {
        onBundleRecycled(bundle);
    }

    @Override
    public void bindPanel(ViewBundle bundle) {
        // bindPanel forwards to onBundleReleased; every onBundle target here is empty, so these
        // mappings change nothing.
        onBundleReleased(bundle);
    }

    @Override
    public Resources getWrappedResources(Resources resources, ViewBundle bundle) {
        return wrapResources(resources, bundle);
    }

    @Override
    public void updateLabel(ViewBundle bundle, String oldVid, String newVid) {
        // A null oldVid or newVid throws in onVidChanged.
        onVidChanged(bundle, oldVid, newVid);
    }
}
