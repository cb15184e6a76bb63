/*
 * Drives a ViewPager2 of short-video items in single-video mode, where the item list can mix
 * VideoEpisode entries with other data and only episodes take part in playback, status and lookup
 * by vid. Series metadata is kept as VideoDetailModel entries, matched to episodes by episode
 * name, and the active series is tracked in seriesId. Player callbacks (info ready, start, error,
 * finish, status change) reset every episode's status, pause the page controller and pass the
 * episode to shared player delegates, and a finished episode moves the pager one page on. A pause
 * asked for while the player is stopped after playback began is held in pendingPause and applied
 * when the next video's info is ready. The full-screen button captures the current frame, hands
 * the player to the shared pool and opens the landscape page, while a refresh broadcast replays
 * the current holder unless full screen is active.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;

import androidx.core.view.InputDeviceCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.eventlog.ShortPlayEventLogger;
import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.report.PageRecorder;
import abtest.config.FeatureCheck;
import abtest.config.NetworkType;
import app.util.TagLogger;
import app.player.layer.ShortPlayerPool;
import app.lorderex.listener.LordeRexReporter;
import app.shortvideo.ui.contract.SeriesPlayerControl;
import app.shortvideo.ui.manager.PlayerManager;
import app.shortvideo.ui.manager.SeriesSelectionCache;
import app.video.player.listener.ImmersiveSeriesManager;
import app.shortvideo.play.trace.PlayChainTracer;
import app.common.toast.ToastUtils;
import lorderex.delegate.player.PlayerInfoDelegate;
import lorderex.delegate.service.PlayerControllerDelegate;
import lorderex.delegate.service.SeriesCardDelegate;
import app.player.api.ActivityHolder;
import app.player.api.ControllerCallback;
import app.player.api.view.ViewHolderFactory;
import app.lorderex.layer.model.CommonLayerEvent;
import video.player.view.DataProvider;
import video.player.view.PlayerLayers;
import video.player.view.ViewBundle;
import video.player.view.ViewHolderProvider;
import app.lorderex.service.ShortVideoServices;
import app.lorderex.service.provider.ProviderLocator;
import app.shortvideo.reporting.ServiceLocator;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsRecyclerViewHolder;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.base.AbsBroadcastReceiver;
import com.belnevio.read.component.shortvideo.impl.fullscreen.LordeRexLandActivity;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.SingleVideoHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class SingleDataAdapter extends AbsDataAdapter implements ViewHolderProvider, DataProvider {
    public final SeriesPlayerControl singlePageController;
    public final TagLogger logger = new TagLogger("SingleDataAdapter", 3);
    public final Set<VideoDetailModel> detailModels = new LinkedHashSet<>();
    public String seriesId = "";
    public final ActivityHolder activityHolder;
    public boolean pendingPause;
    public final AbsBroadcastReceiver refreshReceiver;
    public final ViewBundle viewBundle;
    public final OnPageChangeListener pageChangeListener;
    public final List<ControllerCallback<?>> insertProviders;

    /**
     * Receives progress from bound holders; implementers supply only setSize, because onProgress
     * forwards its two values to it unchanged.
     */
    public interface OnPageChangeListener {
        void setSize(int i, int i2);

        default void onProgress(int position, int duration) {
            setSize(position, duration);
        }
    }

    /**
     * Click handler for the full-screen button, active only while the feature check is on. It
     * cancels the current gesture, stores a snapshot of the video frame, and builds the intent
     * with the current vid. It then parks the current player in the pool, unbinds it from this
     * adapter, starts the activity, and reports a horizontal full-screen event.
     */
    public static void onFullScreenClick(
            SingleVideoHolder holder,
            SingleDataAdapter adapter,
            VideoDetailModel videoModel,
            VideoEpisode videoEpisode,
            View it) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(videoModel, "$videoModel");
        if (FeatureCheck.isFeatureOn()) {
            long uptimeMillis = SystemClock.uptimeMillis();

            // Cancel any gesture in progress before leaving the page
            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
            // Marks the synthetic cancel event as coming from a touchscreen before it is sent to
            // the gesture view.
            obtain.setSource(InputDeviceCompat.SOURCE_TOUCHSCREEN);
            holder.itemView.findViewById(R.id.gesture_detect).dispatchTouchEvent(obtain);

            TextureView videoView = holder.itemView.findViewWithTag("VIDEO_VIEW_TAG");
            // The frame is kept in a static pool field; it is null when the holder has no view
            // tagged for video.
            ShortPlayerPool.placeholderBitmap = videoView != null ? videoView.getBitmap() : null;
            adapter.logger.log(4, "click fill screen icon , enter capture:" + ShortPlayerPool.placeholderBitmap);
            Intent intent = new Intent(adapter.context, LordeRexLandActivity.class);
            // The vid comes from the adapter's current position, not from the clicked holder's own
            // binding.
            String vid = adapter.getVid(adapter.currentPosition);
            intent.putExtra("enter_from", ProviderLocator.currentInfo());
            intent.putExtra("vid", vid);
            intent.putExtra("ignore_slide_start", true);
            TagLogger tagLogger = adapter.logger;
            tagLogger.log(4, "unbindCurPlayerAndLaunchLandPage curr:" + adapter.playerPool.playerB + " state:" + adapter.playerPool.playerB.getPlaybackState() + " vid:" + vid);
            // The pool is offered the player under this vid before unbindCurPlayer runs, so the
            // player is registered with the pool before the adapter lets go of it.
            ShortPlayerPool.currentVideo = videoModel;
            ShortPlayerPool.offer(ShortPlayerPool.ShortPlayerPoolHolder.defaultPool, vid, adapter.playerPool.playerB, false, 4);
            adapter.playerPool.unbindCurPlayer(adapter);
            adapter.context.startActivity(intent);
            // A null episode gives a null lookup key; when no reporter comes back, only an error
            // line is logged.
            ShortPlayEventLogger videoReporter = LordeRexReporter.INSTANCE.getReporter(videoEpisode != null ? videoEpisode.vid : null);
            if (videoReporter == null) {
                LordeRexReporter.logger.log(6, "reportVideoFullScreen videoReporter is null");
            } else {
                videoReporter.withOrientation("horizontal");
                videoReporter.send();
            }
        }
    }

    /**
     * Each non-null check throws before any field is set. The constructor registers
     * refreshReceiver for "action_refresh", and it stays registered until releaseAll unregisters
     * it.
     */
    public SingleDataAdapter(List<? extends ControllerCallback<?>> providers, ViewPager2 viewPager2, Context context, SeriesPlayerControl seriesPlayerControl, PageRecorder pageRecorder, ViewBundle viewBundle) {
        super(viewPager2, context, seriesPlayerControl, pageRecorder);
        Intrinsics.checkNotNullParameter(providers, "mInsertProvider");
        Intrinsics.checkNotNullParameter(viewPager2, "mViewPager");
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(seriesPlayerControl, "mSinglePageController");
        Intrinsics.checkNotNullParameter(pageRecorder, "mPageRecorder");
        // The unchecked cast only widens the element type, so the caller's list is kept as given.
        this.insertProviders = (List<ControllerCallback<?>>) (List) providers;
        this.singlePageController = seriesPlayerControl;
        this.viewBundle = viewBundle;
        new LinkedHashMap<>();
        // With no ViewBundle, activityHolder is null, and every delegate and reporter call below
        // receives that null.
        this.activityHolder = viewBundle != null ? viewBundle.getActivityHolder() : null;
        this.refreshReceiver = new AbsBroadcastReceiver() {
            @Override
            public void handleAction(Context receiverContext, Intent intent, String action) {
                Intrinsics.checkNotNullParameter(receiverContext, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                Intrinsics.checkNotNullParameter(action, "action");
                // Only the refresh action is handled; any other action passed to this receiver is
                // ignored.
                if (Intrinsics.areEqual(action, "action_refresh")) {
                    TagLogger tagLogger = SingleDataAdapter.this.logger;
                    StringBuilder sb = new StringBuilder();
                    sb.append("ACTION_REFRESH isInFullScreen:");
                    sb.append(ShortPlayerPool.fullScreenActive);
                    tagLogger.log(4, sb.toString());
                    // While full screen is active the current holder is not replayed, which leaves
                    // the player with the landscape page.
                    if (ShortPlayerPool.fullScreenActive) {
                        return;
                    }
                    SingleDataAdapter.this.playCurrentHolder();
                }
            }
        };
        // Forwards each size or progress pair from a holder to the series controller.
        this.pageChangeListener = new OnPageChangeListener() {
            @Override
            public void setSize(int i, int i2) {
                SingleDataAdapter.this.singlePageController.setSize(i, i2);
            }
        };
        ShortVideoServices.registerReceiver(refreshReceiver, "action_refresh");
    }

    @Override
    public long getSavedPosition(int position) {
        Object data = getItem(currentPosition);
        VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
        if (videoEpisode == null) {
            return 0L;
        }
        return videoEpisode.playCount;
    }

    @Override
    public void refreshPlayData() throws JSONException {
        Object data = getItem(currentPosition);
        VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
        if (videoEpisode == null) {
            return;
        }
        ShortPlayEventLogger playEventLogger = ServiceLocator.getProvider().withPageRecorder(pageRecorder).withEpisode(videoEpisode).withExtra(activityHolder != null ? activityHolder.getExtra() : null).withModule("single").report();
        LordeRexReporter reporter = LordeRexReporter.INSTANCE;
        String vid = videoEpisode.vid;
        Intrinsics.checkNotNullExpressionValue(vid, "curVideoData.vid");
        reporter.bindReporter(vid, playEventLogger, playerPool.playerB);
    }

    @Override
    public String getVid(int position) {
        Object data = getItem(position);
        VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
        String vid = videoEpisode != null ? videoEpisode.vid : null;
        return vid == null ? "" : vid;
    }

    @Override
    public void onPageChanged(int currentPosition, boolean isNext) {
        ServiceLocator.getTracker().record(isNext ? "draw_next" : "draw_pre");
        PlayChainTracer.Companion.tracer.startTrace(10001, "video_drag");
        Object data = getItem(currentPosition);
        PlayerControllerDelegate.instance.delegate.setPlaybackSource(data instanceof VideoEpisode ? (VideoEpisode) data : null, isNext, this.activityHolder);
        CommonLayerEvent commonLayerEvent = isNext ? new CommonLayerEvent(408, null, 2) : new CommonLayerEvent(410, null, 2);
        LordeRexReporter.INSTANCE.handleCurePlayEvent(commonLayerEvent);
    }

    @Override
    public boolean handlePageSelected(int position) {
        VideoDetailModel videoModel;
        if (super.handlePageSelected(position)) {
            logger.log(4, "onPageSelected position:" + position);
            PlayChainTracer.traceNode$default(PlayChainTracer.Companion.tracer, "video_select", null, 2);
            resetEpisodeStatus();
            this.pageController.pause();
            videoModel = getVideoModel(position);
            String newSeriesId = videoModel != null ? videoModel.episodesId : null;
            // A null series id also counts as different, so the providers are notified and the
            // series data is rebound while seriesId keeps its old value.
            if (isCurrentEpisode() && !Intrinsics.areEqual(seriesId, newSeriesId)) {
                if (newSeriesId != null) {
                    seriesId = newSeriesId;
                }
                // Every provider receives the same episode, the one at currentPosition, and it is
                // read again on each pass.
                Iterator insertProviders = this.insertProviders.iterator();
                while (insertProviders.hasNext()) {
                    ControllerCallback iProvider = (ControllerCallback) insertProviders.next();
                    Object data = getItem(currentPosition);
                    VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
                    if (videoEpisode != null) {
                        iProvider.onUpdate(videoEpisode);
                    }
                }
                VideoDetailModel videoModel2 = getVideoModel(position);
                if (videoModel2 != null) {
                    pageController.bindSeriesData(videoModel2);
                }
                // The next-series tip shows only for a forward move; for example currentPosition 3
                // after oldPosition 2 shows it, and 2 after 3 does not.
                if (this.currentPosition > this.oldPosition) {
                    ToastUtils.showResText(R.string.series_recommend_next_tips);
                }
            }
            return true;
        }
        logger.log(4, "onPageSelected position:" + position + " do nothing");
        return false;
    }

    @Override
    public void onReachLastPage() {
        if (getVideoEpisodes().size() > 1) {
            if (this.detailModels.size() > 1 || !isCurrentEpisode()) {
                ToastUtils.showResText(R.string.series_no_more_video);
            } else {
                ToastUtils.showResText(R.string.drama_already_last_episode);
            }
        }
    }

    @Override
    public void onReachFirstPage() {
        // Like the last-page case, the toast is skipped when the list holds at most one episode.
        if (getVideoEpisodes().size() > 1) {
            ToastUtils.showResText(R.string.drama_already_first_episode);
        }
    }

    @Override
    public void onSpeedChanged(boolean speedActive) {
        singlePageController.getController().scrollEnabled = !speedActive;
    }

    @Override
    public void onVideoLoadedAt(int position, boolean z) {
        Object data = getItem(position);
        SeriesCardDelegate.instance.delegate.onVideoLoaded(data instanceof VideoEpisode ? (VideoEpisode) data : null, this.activityHolder, z);
    }

    @Override
    public void pauseIfPlaying() {
        logger.log(4, "pauseCurPlayer isStop:" + playerPool.playerB.isStopped() + " isPlaying:" + playerPool.playerB.isPlaying() + " hasStartedPlay:" + playStarted);
        if (playerPool.playerB.isStopped() && playStarted) {
            this.pendingPause = true;
        } else {
            super.pauseIfPlaying();
            this.pendingPause = false;
        }
    }

    @Override
    public void releaseAll() {
        super.releaseAll();
        ShortVideoServices.unregisterReceiver(refreshReceiver);
    }

    @Override
    public void resumePlayerIfPaused() {
        logger.log(4, "resumeCurPlayer hasStartedPlay:" + playStarted + " isPause:" + playerPool.playerB.isPaused());
        super.resumePlayerIfPaused();
    }

    @Override
    public void onDataCleared() {
        LordeRexReporter reporter = LordeRexReporter.INSTANCE;
        LordeRexReporter.logger.log(4, "destroyCurrentPlayer curPlayer:" + LordeRexReporter.player);
        LordeRexReporter.player = null;
    }

    /**
     * The first model added sets seriesId, and later ones leave it alone. The backing
     * LinkedHashSet ignores an equal model added twice and keeps insertion order, so lookups by
     * series id return the earliest match.
     */
    public final void addDetailModel(VideoDetailModel videoDetailModel) {
        Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
        if (detailModels.isEmpty()) {
            String newSeriesId = videoDetailModel.episodesId;
            Intrinsics.checkNotNullExpressionValue(newSeriesId, "videoDetailModel.episodesId");
            seriesId = newSeriesId;
        }
        detailModels.add(videoDetailModel);
    }

    /**
     * Builds a new list on each call, holding only the VideoEpisode items in their list order;
     * other item types are skipped.
     */
    public final List<VideoEpisode> getVideoEpisodes() {
        List<VideoEpisode> episodes = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof VideoEpisode) {
                episodes.add((VideoEpisode) item);
            }
        }
        return episodes;
    }

    @Override
    public VideoDetailModel getVideoModel(int position) {
        Object data = getItem(position);
        VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
        if (videoEpisode == null) {
            return null;
        }
        for (VideoDetailModel videoDetailModel : detailModels) {
            if (videoEpisode.name.equals(videoDetailModel.episodesId)) {
                return videoDetailModel;
            }
        }
        return null;
    }

    @Override
    public void onVideoStatusChanged(String vid, boolean z) {
        super.onVideoStatusChanged(vid, z);
        resetEpisodeStatus();
        setEpisodeStatus(currentPosition, 2);
        pageController.pause();
        Iterator iProvider = this.insertProviders.iterator();
        while (iProvider.hasNext()) {
            ((ControllerCallback) iProvider.next()).onReset();
        }
        if (vid != null) {
            Object data = getItem(indexOfVid(vid));
            PlayerControllerDelegate.instance.delegate.openVideo(data instanceof VideoEpisode ? (VideoEpisode) data : null, this.activityHolder);
        }
    }

    /**
     * Linear scan returning the first episode whose vid matches; non-episode items are skipped,
     * and -1 comes back when nothing matches.
     */
    public final int indexOfVid(String vid) {
        Intrinsics.checkNotNullParameter(vid, "vid");
        int size = items.size();
        for (int i = 0; i < size; i++) {
            Object data = items.get(i);
            VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
            String itemVid = videoEpisode != null ? videoEpisode.vid : null;
            if (videoEpisode != null && Intrinsics.areEqual(itemVid, vid)) {
                return i;
            }
        }
        return -1;
    }

    // The names the series page calls these by.

    public Object getCurrentData() {
        return getItem(currentPosition);
    }

    public Object getData(int position) {
        return getItem(position);
    }

    public boolean isCurrentVideoItem() {
        return isCurrentEpisode();
    }

    public VideoDetailModel getSeriesData() {
        return getMediaInfo();
    }

    public VideoDetailModel getSeriesDataAt(int position) {
        return getVideoModel(position);
    }

    public int getPositionByVid(String vid) {
        return indexOfVid(vid);
    }

    public String getVidAt(int position) {
        return getVid(position);
    }

    public void setSeriesDetail(VideoDetailModel videoDetailModel) {
        addDetailModel(videoDetailModel);
    }

    public List<Object> getDataList() {
        return items;
    }

    public void setDataList(List<?> list) {
        setItems(list);
    }

    public List<VideoEpisode> getVideoDataList() {
        return getVideoEpisodes();
    }

    public <T> void register(Class<T> modelClass, ViewHolderFactory<T> factory) {
        registerHolder(modelClass, factory);
    }

    /**
     * Moves the pager to the given page at once, without the scroll animation.
     */
    public void selectPosition(int position) {
        viewPager.setCurrentItem(position, false);
    }

    public boolean isPlaying() {
        return isCurrentPlaying();
    }

    public void pause() {
        pauseIfPlaying();
    }

    public void resume() {
        resumePlayerIfPaused();
    }

    public void release() {
        releaseAll();
    }

    public boolean resumeCurrent(boolean generateDelayCommand) {
        return resumeSharePlayer(generateDelayCommand);
    }

    public void rebindCurrent() {
        playCurrentHolder();
    }

    public void replay() {
        playCurrentHolder();
    }

    public PlayerManager getPlayManager() {
        return playerPool;
    }

    /**
     * True only when the item under currentPosition is a VideoEpisode; every other item type,
     * including a missing one, gives false.
     */
    public boolean isCurrentEpisode() {
        return getItem(currentPosition) instanceof VideoEpisode;
    }

    @Override
    public void onVideoInfoReady(String vid, boolean z) throws JSONException {
        super.onVideoInfoReady(vid, z);
        resetEpisodeStatus();
        setEpisodeStatus(currentPosition, 1);
        pageController.pause();
        Iterator iProvider = this.insertProviders.iterator();
        while (iProvider.hasNext()) {
            ((ControllerCallback) iProvider.next()).onDestroy();
        }
        this.logger.log(4, "onShortPlay vid:" + vid + " pendingPause:" + this.pendingPause);
        if (this.pendingPause) {
            playerPool.playerB.pause();
        }
        this.pendingPause = false;
        if (vid != null) {
            Object data = getItem(indexOfVid(vid));
            PlayerControllerDelegate.instance.delegate.preloadVideo(data instanceof VideoEpisode ? (VideoEpisode) data : null, this.activityHolder);
        }
    }

    @Override
    public VideoDetailModel getMediaInfo() {
        for (VideoDetailModel videoDetailModel : detailModels) {
            if (Intrinsics.areEqual(seriesId, videoDetailModel.episodesId)) {
                return videoDetailModel;
            }
        }
        return null;
    }

    /**
     * Sets status 0 on every position; setEpisodeStatus skips items that are not episodes. It
     * holds the adapter's own lock while looping.
     */
    public final synchronized void resetEpisodeStatus() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            setEpisodeStatus(i, 0);
        }
    }

    @Override
    public Object getExtra() {
        return getItem(currentPosition);
    }

    /**
     * Writes the status straight onto the episode object, so it changes the item held in the list;
     * a position holding anything else is left alone.
     */
    public final void setEpisodeStatus(int position, int status) {
        Object data = getItem(position);
        VideoEpisode videoEpisode = data instanceof VideoEpisode ? (VideoEpisode) data : null;
        if (videoEpisode != null) {
            videoEpisode.status = status;
        }
    }

    @Override
    public PlayerLayers getCustomViews() {
        AbsRecyclerViewHolder<Object> currentHolder = getCurrentHolder();
        return currentHolder instanceof PlayerLayers ? (PlayerLayers) currentHolder : null;
    }

    @Override
    public void onVideoStart(String vid) {
        // The base start handling runs first; then all statuses are cleared and the page
        // controller pauses.
        super.onVideoStart(vid);
        resetEpisodeStatus();
        pageController.pause();
    }

    @Override
    public void onVideoError(String vid, com.ss.ttvideoengine.utils.Error error) {
        // Statuses are cleared and the page controller paused before the base error handling runs.
        // pendingPause is then cleared so a deferred pause does not carry over to the next video.
        resetEpisodeStatus();
        this.pageController.pause();
        super.onVideoError(vid, error);
        logger.log(4, "onShortError vid:" + vid + " error:" + error + " pendingPause:" + this.pendingPause);
        this.pendingPause = false;
    }

    @Override
    public void onVideoFinish(String vid) {
        super.onVideoFinish(vid);
        if (vid != null) {
            // Remember the finished episode under the current series
            String currentSeriesId = seriesId;
            // Both maps follow the same rule: an existing set for the series gets the vid added,
            // where a duplicate has no effect, and otherwise a new set holding just this vid is
            // stored.
            Map finishedVids = SeriesSelectionCache.finishedVids;
            if (finishedVids.get(currentSeriesId) != null) {
                Set set = (Set) finishedVids.get(currentSeriesId);
                if (set != null) {
                    set.add(vid);
                }
            } else {
                finishedVids.put(currentSeriesId, kotlin.collections.SetsKt.mutableSetOf(new String[]{vid}));
            }
            Map pendingVids = SeriesSelectionCache.pendingVids;
            if (pendingVids.get(currentSeriesId) != null) {
                Set set = (Set) pendingVids.get(currentSeriesId);
                if (set != null) {
                    set.add(vid);
                }
            } else {
                pendingVids.put(currentSeriesId, kotlin.collections.SetsKt.mutableSetOf(new String[]{vid}));
            }
        }
        resetEpisodeStatus();
        // Auto-advance. With 5 items and currentPosition 4, nextPosition is 5, which is not below 5, so the
        // pager stays put, the last-episode toast shows, and playWith below gets true.
        int nextPosition = currentPosition + 1;
        if (nextPosition < items.size()) {
            ServiceLocator.getTracker().record("draw_auto");
            PlayChainTracer.Companion.tracer.startTrace(10002, "click");
            // The move is animated, unlike selectPosition, and the resulting page change is what
            // starts the next episode through the pager callbacks.
            viewPager.setCurrentItem(nextPosition, true);
        } else {
            ToastUtils.showResText(R.string.drama_already_last_episode);
            setEpisodeStatus(currentPosition, 2);
            pageController.pause();
        }
        if (vid != null) {
            Object data = getItem(indexOfVid(vid));
            PlayerControllerDelegate.instance.delegate.playWith(data instanceof VideoEpisode ? (VideoEpisode) data : null, this.activityHolder, nextPosition >= items.size());
        }
    }

    @Override
    public AbsRecyclerViewHolder<Object> getViewHolder() {
        return getCurrentHolder();
    }

    @Override
    public void onBindViewHolder(AbsRecyclerViewHolder<Object> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SingleVideoHolder singleVideoHolder = (Object) holder instanceof SingleVideoHolder ? (SingleVideoHolder) (Object) holder : null;
        if (singleVideoHolder != null) {
            VideoDetailModel videoDetailModel = getVideoModel(position);
            if (videoDetailModel != null) {
                Intrinsics.checkNotNullParameter(videoDetailModel, "videoDetailModel");
                singleVideoHolder.videoDetailModel = videoDetailModel;

                Object item = getItem(position);
                VideoEpisode videoEpisode = item instanceof VideoEpisode ? (VideoEpisode) item : null;
                final VideoDetailModel videoModel = videoDetailModel;
                View fullScreenButton = singleVideoHolder.itemView.findViewById(R.id.tv_fullscreen);

                // Immersive mode counts only when the controller is immersive and a network is
                // present; immersive with no network is treated as not immersive.
                boolean isInImmersiveMode = this.singlePageController.getController().isImmersive;
                if (isInImmersiveMode) {
                    isInImmersiveMode = NetworkType.isNotNone();
                }
                TagLogger tagLogger = logger;
                StringBuilder sb = new StringBuilder("initFullScreen abtest enable:");
                sb.append(FeatureCheck.isFeatureOn());
                sb.append(" vertical:");
                sb.append(videoEpisode != null ? Boolean.valueOf(videoEpisode.vertical) : null);
                sb.append(" inImmersive:");
                sb.append(isInImmersiveMode);
                sb.append(" this:");
                sb.append(this);
                tagLogger.log(4, sb.toString());
                // The button shows only for a horizontal episode while auto replay is on and
                // immersive mode does not count. For example, vertical false, auto replay true and
                // immersive with no network shows it, while any vertical episode hides it.
                if (videoEpisode != null && !videoEpisode.vertical && PlayerInfoDelegate.instance.delegate.isAutoReplay() && !isInImmersiveMode) {
                    if (fullScreenButton != null) {
                        fullScreenButton.setVisibility(View.VISIBLE);
                    }
                } else if (fullScreenButton != null) {
                    fullScreenButton.setVisibility(View.GONE);
                }
                if (fullScreenButton != null) {
                    // The click listener is attached even when the button is hidden, and it
                    // captures this position's holder, model and episode.
                    fullScreenButton.setOnClickListener(v -> onFullScreenClick(singleVideoHolder, this, videoModel, videoEpisode, v));
                }
            }
            OnPageChangeListener onPageChangeListener = this.pageChangeListener;
            Intrinsics.checkNotNullParameter(onPageChangeListener, "listener");
            singleVideoHolder.progressListener = onPageChangeListener;

            ImmersiveSeriesManager controller = singlePageController.getController();
            Intrinsics.checkNotNullParameter(controller, "immersiveSeriesService");
            singleVideoHolder.playLimit = controller;
        }
        // The base binding runs after the holder has its model, listener and play limit set.
        super.onBindViewHolder(holder, position);
    }
}
