/*
 * Base view holder that binds one video episode to a shared player and listens to that player's
 * events. playVideo attaches the holder as the player's listener and hands it the episode, unless
 * the same series and vid are already loaded. Most callbacks only log the episode vid and the
 * prepare flags. onPlaybackPaused reports readiness to the subclass through onVideoPrepared.
 * onResolutionChanged may show a "click to adjust resolution" toast, limited per video through a
 * shared map and per day through shared preferences. onPlayerInfo and onEngineCreated set and
 * clear the playInvoked flag that gates that toast.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.video.model.VideoEpisode;
import app.lorderex.util.AttributeGuard;
import app.shortvideo.resolution.SeriesResolutionConfig;
import app.shortvideo.playback.ToastConfig;
import app.shortvideo.playback.ToastHelper;
import lib.app.read.series.core.base.resolution.superres.SuperResolutionMonitor;
import app.common.toast.ToastUtils;
import lib.app.read.series.core.base.util.DateUtils;
import app.util.TagLogger;
import app.video.player.listener.PlayerEventListener;
import app.video.player.listener.VideoPlayer;
import lib.app.read.series.core.service.abtest.settings.AbTestService;
import lorderex.delegate.service.SeriesPlayerDelegate;
import app.lorderex.LordeRexDockerProxy;
import lib.app.read.series.core.storage.ContextProvider;
import app.lorderex.service.SharedPrefsHolder;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.read.component.shortvideo.api.docker.widget.AbsSeriesHolder;
import com.belnevio.read.component.shortvideo.impl.R;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

import kotlin.Lazy;
import kotlin.text.StringsKt;

/**
 * Subclasses supply onVideoPrepared and may override onRelease, which runs when the holder is
 * recycled.
 */
public abstract class AbsShortPlayerHolder<T> extends AbsSeriesHolder<T> implements PlayerEventListener {

    public final TagLogger logger;
    /**
     * Holds the video container, found under the root view the first time getFlVideo or
     * getContainer is called and reused after that.
     */
    public final Lazy flVideoLazy;
    /**
     * Set to true by the constructor and by playVideo; onPlaybackPaused calls onVideoPrepared only
     * while it is true.
     */
    public boolean isPrepare;
    /**
     * Becomes true the first time onPlaybackPaused runs while isPrepare is set.
     */
    public boolean isPrepared;
    /**
     * Mirrors the latest playbackState from onPlayerInfo: true when that state equals 1.
     */
    public boolean isPlaying;
    /**
     * Read once at construction, so one holder keeps the same value for its whole life.
     */
    public final boolean isAttribution;
    /**
     * Set when onPlayerInfo reports state 1 and cleared in onEngineCreated, so the resolution
     * toast is considered only after playback has been seen on the current engine.
     */
    public boolean playInvoked;

    public AbsShortPlayerHolder(View root) {
        super(root);
        logger = new TagLogger("AbsShortPlayerHolder", 3);
        flVideoLazy = AppUtilsKt.lazyUnsafe(() -> {
            final FrameLayout flVideo =  root.findViewById(R.id.sim_video_view);
            final FrameLayout.LayoutParams lp = LordeRexDockerProxy.INSTANCE.createLayoutParams();
            // When the proxy returns no layout params, the container keeps the params it was
            // inflated with.
            if (lp != null) {
                flVideo.setLayoutParams(lp);
            }
            return flVideo;
        });
        isPrepare = true;
        isAttribution = AttributeGuard.checkFirstAttribute();
    }

    public final FrameLayout getFlVideo() {
        return (FrameLayout) flVideoLazy.getValue();
    }

    /**
     * Must be assigned before playVideo or any player callback runs, because getVideoData throws
     * when it is null and nearly every callback reads the vid through it.
     */
    public VideoEpisode videoData;

    public VideoEpisode getVideoData() {
        if (videoData == null) {
            throw new NullPointerException("videoData");
        }
        return videoData;
    }

    public abstract void onVideoPrepared();

    /**
     * Default does nothing; onRecycle calls it so subclasses can free per-item resources.
     */
    public void onRelease() {
    }

    @Override
    public FrameLayout getContainer() {
        return getFlVideo();
    }

    @Override
    public void onRecycle() {
        onRelease();
    }

    public final void playVideo(VideoPlayer curPlayer) {
        if (isAttribution) {
            logger.log(Log.DEBUG, "isOnLordeRexAttribution player prepare");
        }
        // If the delegate reports this series and vid as the current source, the method returns
        // before the listener or play context is touched, so the player keeps reporting to
        // whichever holder attached it earlier.
        if (SeriesPlayerDelegate.INSTANCE.isSameSource(getVideoData().seriesId, getVideoData().vid)) {
            logger.log(Log.INFO, "play isLock vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " ");
            return;
        }
        // The listener is attached before the play context is set, so events caused by the new
        // context reach this holder.
        curPlayer.setEventListener(this);
        curPlayer.setPlayContext(getVideoData());
        isPrepare = true;
    }

    @Override
    public void onPlayerReady(VideoPlayer player) {
        logger.log(Log.INFO, "onPrepare vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + ", isAttribution = " + isAttribution);
    }

    @Override
    public void onPlaybackStateChanged(VideoPlayer player, int playbackState) {

    }

    @Override
    public void onPlaybackStarted(VideoPlayer player) {
        logger.log(Log.INFO, "onRenderStart vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + ", isAttribution = " + isAttribution);
        if (!isPrepare) {
            logger.log(Log.INFO, "VideoPlayingProcess onRenderStart vid:" + getVideoData().vid + ", isPrepare:" + isPrepare);
        }
    }

    @Override
    public void onPlaybackCompleted(VideoPlayer player) {
        logger.log(Log.INFO, "onCompletion vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " , isAttribution = " + isAttribution);
    }

    @Override
    public void onProgressUpdate(VideoPlayer player, int seconds) {
        logger.log(Log.INFO, "onVideoStatusException vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " , isAttribution = " + isAttribution);
    }

    @Override
    public void onSourceError(VideoPlayer player, Error error) {
        logger.log(Log.INFO, "onError vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " error:" + error + " , isAttribution = " + isAttribution);
    }

    @Override
    public void onPlaybackError(VideoPlayer player, Error error, String url) {
        logger.log(Log.INFO, "onVideoURLRouteFailed vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " ,url:" + url + ", error:" + error + ", isAttribution = " + isAttribution);
    }

    @Override
    public void onBitrateChanged(VideoPlayer player, int bitrate) {

    }

    /**
     * A toast is considered only for a dash source after playback has been seen (playInvoked). It
     * must then pass, in order, the A/B switch, a non-lowest resolution, the per-video record and
     * the daily counter.
     */
    @Override
    public void onResolutionChanged(final VideoPlayer player, int resolution, int videoWidth, int videoHeight, boolean lowestResolution, boolean dashSource) {
        logger.log(Log.INFO, "onBufferStart playInvoked:" + playInvoked + " dashSource:" + dashSource);
        if (dashSource && playInvoked) {
            String vid = getVideoData().vid;
            if (!AbTestService.INSTANCE.isResolutionToastEnabled()) {
                ToastConfig.logger.log(Log.INFO, "showToast not in abtest");
            } else if (lowestResolution) {
                ToastConfig.logger.log(Log.INFO, "not showToast in lowestResolution");
            } else {
                // Shared static map keyed by vid; a stored value of 1 or more blocks a second
                // toast for that video until onEngineCreated clears the map.
                Map<String, Integer> toastRecords = ToastHelper.toastRecords;
                Integer shownCount = toastRecords.get(vid);
                // at most one toast per video
                if (shownCount != null && shownCount.intValue() >= 1) {
                    ToastConfig.logger.log(Log.INFO, "not showToast vid:" + vid + " no count");
                } else {
                    // The stored date is compared as a string with DateUtils.today(); an empty
                    // string means no toast date has been saved yet.
                    String lastShowDate = SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "last_time_resolution_toast_time")
                            .getString("last_time_resolution_toast_time", "");
                    TagLogger toastLogger = ToastConfig.logger;
                    toastLogger.log(Log.INFO, "isTodayShowToast lastShowDate:" + lastShowDate);
                    boolean canShow;
                    // First ever evaluation: save today's date, start the counter at 1 and allow
                    // the toast.
                    if (TextUtils.isEmpty(lastShowDate)) {
                        SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "last_time_resolution_toast_time").edit()
                                .putString("last_time_resolution_toast_time", DateUtils.today()).apply();
                        SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "resolution_frequency_count").edit()
                                .putInt("resolution_frequency_count", 1).apply();
                        canShow = true;
                    } else {
                        String today = DateUtils.today();
                        boolean sameDay = StringsKt.equals(lastShowDate, today, false);
                        int count;
                        if (!sameDay) {
                            // new day: reset the stored date and daily counter
                            SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "last_time_resolution_toast_time").edit()
                                    .putString("last_time_resolution_toast_time", today).apply();
                            SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "resolution_frequency_count").edit()
                                    .putInt("resolution_frequency_count", 1).apply();
                            // On a new day sameDay is false, so canShow is true no matter what
                            // count holds; the counter saved for the day is 1.
                            count = 0;
                        } else {
                            count = SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "resolution_frequency_count")
                                    .getInt("resolution_frequency_count", 0);
                            int dailyLimit = ToastConfig.dailyLimit;
                            // Once count is already past the limit it is pinned to twice the limit
                            // instead of growing with each call. The value stays above the limit,
                            // which keeps the toast blocked, and it cannot grow without bound.
                            if (count > dailyLimit) {
                                count = dailyLimit + dailyLimit;
                            } else {
                                count++;
                            }
                            SharedPrefsHolder.getPrefs(ContextProvider.getContext(), "resolution_frequency_count").edit()
                                    .putInt("resolution_frequency_count", count).apply();
                        }
                        toastLogger.log(Log.INFO, "isTodayShowToast today:" + today + " lastShowDate:" + lastShowDate + " count:" + count);
                        // Example with dailyLimit 3: the day's first show stores 1; later same-day
                        // calls turn 1 into 2 and 2 into 3, and both are shown. The next call
                        // turns 3 into 4, and 4 > 3 blocks it. After that the stored 4 becomes 6
                        // and stays 6, all blocked, until the date changes.
                        canShow = !(sameDay && count > ToastConfig.dailyLimit);
                    }
                    if (!canShow) {
                        toastLogger.log(Log.INFO, "not showToast no toady count");
                    } else {
                        ToastUtils.showToast(R.string.series_click_to_adjust_resolution);
                        // Records the toast for this vid so later resolution changes of the same
                        // video skip it. The daily counter has already been updated above, whether
                        // or not the toast was shown.
                        toastRecords.put(vid, 1);
                        toastLogger.log(Log.INFO, "showToast");
                    }
                }
            }
        }
    }

    @Override
    public void onVideoSizeChanged(VideoPlayer player, int videoWidth, int videoHeight) {
        logger.log(Log.INFO, "onVideoSizeChanged vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + ", isAttribution = " + isAttribution);
    }

    @Override
    public void onEngineCreated(TTVideoEngine engine) {
        // A new engine starts a fresh per-video toast record, so each video can toast again once
        // per engine.
        ToastHelper.toastRecords.clear();
        // With super-resolution enabled, the log records whether the engine used it for this
        // playback; a null engine goes to the warning branch, which logs null values.
        if (SeriesResolutionConfig.isSuperResolutionEnabled()) {
            if (engine != null && engine.isplaybackUsedSR()) {
                SuperResolutionMonitor.logger.log(Log.INFO, "\u672c\u6b21\u64ad\u653e\u4f7f\u7528\u8d85\u5206 engine:" + engine + " state:"
                        + engine.getPlaybackState());
            } else {
                // engine option 660 carries the reason super-resolution was not used
                Integer errorCode = engine != null ? Integer.valueOf(engine.getIntOption(660)) : null;
                SuperResolutionMonitor.logger.log(Log.WARN, "\u672a\u4f7f\u7528\u8d85\u5206\uff0cerrorCode: " + errorCode
                        + " engine:" + engine + " state:"
                        + (engine != null ? Integer.valueOf(engine.getPlaybackState()) : null));
            }
        }
        // Cleared so no toast fires on the new engine until onPlayerInfo reports state 1 again.
        playInvoked = false;
    }

    @Override
    public void onLoadStateChanged(VideoPlayer player, int type) {
        logger.log(Log.INFO, "onStreamChanged vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " , isAttribution = " + isAttribution);
    }

    @Override
    public void onPlaybackProgress(VideoPlayer player, int loadingPercent) {
        logger.log(Log.INFO, "onLoadStateChanged vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " , isAttribution = " + isAttribution);
    }

    @Override
    public void onSeekComplete(VideoPlayer player, int code, int extra) {
    }

    @Override
    public void onPlaybackPaused(VideoPlayer player) {
        logger.log(Log.INFO, "onPrepared vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + ", isAttribution = " + isAttribution);
        // While isPrepare is true, each call of this callback marks the holder prepared and
        // invokes onVideoPrepared again.
        if (isPrepare) {
            isPrepared = true;
            onVideoPrepared();
            logger.log(Log.ERROR, "onVideoPrepare Success : " + getVideoData().subtitle);
        }
    }

    @Override
    public void onPlayerInfo(VideoPlayer player, int playbackState) {
        logger.log(Log.INFO, "onPlaybackStateChanged vid:" + getVideoData().vid + ", isPrepare:" + isPrepare + " , isAttribution = " + isAttribution + " playbackState:" + playbackState);
        // Any state other than 1 clears isPlaying but leaves playInvoked as it was; only
        // onEngineCreated clears playInvoked.
        isPlaying = playbackState == 1;
        if (isPlaying) {
            playInvoked = true;
        }
    }
}
