/*
 * Drives the shared playback overlays of a short-video page holder: a seek bar, a drag bar, a
 * force-play cover, a loading view and a load-failure view, each optional and null-checked before
 * use. The overridden player callbacks show or hide these views as playback prepares, buffers,
 * fails, seeks and completes. Two listener objects built in the constructor turn touch gestures
 * into seeks. While a finger moves, the shared progress field changes and the seek bar gives way
 * to the drag bar with the panel hidden; on release the controller seeks to that progress and the
 * bars are restored. onEnterSeries attaches those listeners and onExitSeries and onRelease detach
 * them, while setVideoData binds a new episode and retryLoad runs from the failure view's retry
 * action.
 */
package com.belnevio.read.component.shortvideo.impl.v2.view.holder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.player.api.CollectionUtils.PlayerUtils;
import app.player.api.listener.PlaybackController;
import app.player.api.listener.PlaybackListener;
import app.lorderex.layer.model.CommonLayerEvent;
import app.lorderex.listener.LordeRexReporter;
import app.shortvideo.callback.ActionCallback;
import app.common.toast.ToastUtils;
import app.util.LogUtils2;
import app.util.TagLogger;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;
import app.video.player.listener.ShortVideoPlayer;
import app.video.player.listener.VideoPlayer;
import lorderex.delegate.player.PlayerInfoDelegate;
import lorderex.delegate.service.PlayerControllerDelegate;
import lorderex.delegate.service.SeriesCardDelegate;
import lorderex.delegate.service.SeriesPlayerDelegate;
import lorderex.progress.SeekProgressHandler;
import lorderex.progress.SeriesProgressInfo;
import app.lorderex.LordeRexDockerProxy;
import video.player.view.ViewBundle;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomDragBar;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadingView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomSeekBar;
import com.belnevio.read.component.shortvideo.impl.R;

import java.util.List;
import java.util.Objects;

/**
 * Subclasses supply the series detail model and decide what setPanelVisible hides; progress is
 * kept on a 0 to 100 scale, as seekToProgress divides it by 100 and completion sets the seek bar
 * to 100.
 */
public abstract class PlayableVideoHolder<T> extends AbsShortPlayerHolder<T> {
    public final View rootView;

    public final TagLogger logger;
    public ICustomSeekBar seekBar;
    public ICustomDragBar dragBar;
    public ICustomForcePlayView forcePlayView;
    public ICustomLoadingView loadingView;
    public ICustomLoadFailView loadFailView;
    public ActionCallback retryCallback;
    /**
     * Latest seek target in percent, written by both listeners during a drag and read when the
     * gesture ends to seek the controller; for example 25 maps to a quarter of playCount in
     * seekToProgress.
     */
    public float progress;
    /**
     * Seek target for gesture releases and the source of isPlaying2; when it is null, releases
     * only update the views.
     */
    public SeekProgressHandler playbackController;
    /**
     * Set while the drag bar is held; it makes onSeekComplete leave the seek bar alone and makes
     * the drag listener ignore progress changes not made by the user.
     */
    public boolean isTracking;
    /**
     * Seek-bar progress captured when a seek-bar drag starts, or -1 when none is recorded; the
     * release handler compares it with progress to tell direction and then resets it to -1.
     */
    public float seekStartProgress;
    public final ICustomLoadFailView.LoadFailListener loadFailListener;
    public final PlaybackController seekBarCallback;
    public final PlaybackListener dragBarCallback;

    public PlayableVideoHolder(View root) {
        super(root);
        this.logger = new TagLogger("PlayableVideoHolder", 3);
        this.seekStartProgress = -1.0f;
        // Retry on the failure view runs retryLoad; dismiss does nothing.
        this.loadFailListener = new ICustomLoadFailView.LoadFailListener() {
            @Override
            public void onRetry() {
                PlayableVideoHolder.this.retryLoad();
            }

            @Override
            public void onDismiss() {
            }
        };
        // Seek-bar listener: onPause marks the start of a drag, onSeek follows it and onPlay
        // handles the release.
        this.seekBarCallback = new PlaybackController() {
            @Override
            public void onSeek(float playPercent, boolean fromUser) {
                PlayableVideoHolder.this.logger.log(4, "seek bar on progress changed: fromUser: " + fromUser);
                // Only user drags set the seek target and move the drag bar. Progress changes made
                // by code are only logged.
                if (fromUser) {
                    PlayableVideoHolder.this.progress = playPercent;
                    PlayableVideoHolder.this.seekToProgress(playPercent);
                }
            }

            @Override
            public void onPlay() {
                PlayableVideoHolder.this.logger.log(4, "seek bar on stop tracking touch: ");
                PlayableVideoHolder.this.restoreControls();
                // When the series delegate reports the same source, the seek is refused: the bar
                // snaps back to 0 and a lock tip is shown, and the return skips seekTo so the
                // player stays where it was.
                boolean sameSource = SeriesPlayerDelegate.instance.isSameSource(PlayableVideoHolder.this.getVideoData().seriesId, PlayableVideoHolder.this.getVideoData().vid);
                if (sameSource) {
                    if (PlayableVideoHolder.this.seekBar != null) {
                        PlayableVideoHolder.this.seekBar.setProgress(0.0F);
                    }
                    ToastUtils.showResAsync(R.string.series_lock_video_tip);
                    return;
                }
                PlayableVideoHolder playableVideoHolder = PlayableVideoHolder.this;
                float targetProgress = playableVideoHolder.progress;
                if (playableVideoHolder.playbackController != null) {
                    PlayableVideoHolder.this.playbackController.seekTo(targetProgress);
                }
                boolean forward = false;
                // The event flag is seekStartProgress < progress, so a drag from 40 to 60 sends
                // true.
                SeriesProgressInfo progressInfo = new SeriesProgressInfo(PlayableVideoHolder.this.seekStartProgress < PlayableVideoHolder.this.progress);
                LordeRexReporter.handlePlayerEvent(PlayableVideoHolder.this.getVideoData().vid, new CommonLayerEvent(10003, progressInfo));
                PlayableVideoHolder playableVideoHolder2 = PlayableVideoHolder.this;
                // The card delegate hears the direction only when onPause recorded a start, e.g.
                // start 40 and end 25 passes forward=false; the start is then cleared so the next
                // drag begins fresh.
                if (playableVideoHolder2.seekStartProgress >= 0.0f) {
                    SeriesCardDelegate seriesCardDelegate = SeriesCardDelegate.instance;
                    if (playableVideoHolder2.seekStartProgress < PlayableVideoHolder.this.progress) {
                        forward = true;
                    }
                    seriesCardDelegate.delegate.setVisibility(forward, PlayableVideoHolder.this.createPlayerCallback());
                    PlayableVideoHolder.this.seekStartProgress = -1.0f;
                }
            }

            @Override
            public void onPause() {
                PlayableVideoHolder.this.logger.log(4, "seek bar on start tracking touch: ");
                // Keeps -1 when there is no seek bar, which makes onPlay skip the card-delegate
                // step.
                PlayableVideoHolder.this.seekStartProgress = PlayableVideoHolder.this.seekBar != null ? PlayableVideoHolder.this.seekBar.getPlayProgress() : -1.0f;
                PlayableVideoHolder.this.onSeekStarted();
            }

            @Override
            public boolean isPlaying() {
                return PlayableVideoHolder.this.isPlaying2();
            }
        };
        // Drag-bar listener: onPause sets isTracking, onSeek records progress, onPlay clears
        // isTracking, seeks and restores the bars.
        this.dragBarCallback = new PlaybackListener() {
            @Override
            public void onSeek(float playPercent, boolean fromUser) {
                PlayableVideoHolder.this.logger.log(4, "on progress changed: startTracking: " + PlayableVideoHolder.this.isTracking + " fromUser: " + fromUser);
                // Outside a drag every change, even one made by code, updates progress; during a
                // drag only user changes count, and only those also refresh the drag bar through
                // seekToProgress.
                if (!PlayableVideoHolder.this.isTracking || fromUser) {
                    PlayableVideoHolder.this.progress = playPercent;
                    if (PlayableVideoHolder.this.isTracking) {
                        PlayableVideoHolder.this.seekToProgress(playPercent);
                    }
                }
            }

            @Override
            public void onPause() {
                PlayableVideoHolder.this.logger.log(4, "on start tracking touch:");
                PlayableVideoHolder.this.isTracking = true;
                PlayableVideoHolder.this.onSeekStarted();
            }

            @Override
            public void onPlay() {
                PlayableVideoHolder.this.logger.log(4, "on stop tracking touch:");
                // isTracking is cleared before seeking so that onSeekComplete, which skips while
                // tracking, updates the seek bar again.
                PlayableVideoHolder.this.isTracking = false;
                float targetProgress = PlayableVideoHolder.this.progress;
                if (PlayableVideoHolder.this.playbackController != null) {
                    PlayableVideoHolder.this.playbackController.seekTo(targetProgress);
                }
                PlayableVideoHolder.this.restoreControls();
            }
        };
        this.rootView = root;
        Context context = this.rootView.getContext();
        // Initialises the docker proxy with the root view's context on each construction, passing
        // null for its other two arguments.
        LordeRexDockerProxy.instance.delegate.init(context, null, null);
    }

    @Override
    public void onVideoPrepared() {
        // Only under loading style 2 does preparation hide the force-play cover and loading view;
        // otherwise they keep their state.
        if (PlayerInfoDelegate.instance.delegate.getLoadingStyle() == 2) {
            ICustomForcePlayView iCustomForcePlayView = this.forcePlayView;
            if (iCustomForcePlayView != null) {
                iCustomForcePlayView.hide();
            }
            ICustomLoadingView iCustomLoadingView = this.loadingView;
            if (iCustomLoadingView != null) {
                iCustomLoadingView.hide();
            }
        }
    }

    @Override
    public void onPlaybackStarted(VideoPlayer videoPlayer) {
        super.onPlaybackStarted(videoPlayer);
        resetViews();
    }

    @Override
    public void onSourceError(VideoPlayer videoPlayer, com.ss.ttvideoengine.utils.Error error) {
        super.onSourceError(videoPlayer, error);
        ICustomLoadingView iCustomLoadingView = this.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.hide();
        }
        ICustomLoadFailView iCustomLoadFailView = this.loadFailView;
        if (iCustomLoadFailView != null) {
            iCustomLoadFailView.show();
        }
    }

    @Override
    public void onPlaybackCompleted(VideoPlayer videoPlayer) {
        super.onPlaybackCompleted(videoPlayer);
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.hide();
        }
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.show();
        }
        ICustomSeekBar iCustomSeekBar2 = this.seekBar;
        if (iCustomSeekBar2 != null) {
            iCustomSeekBar2.setProgress(100.0F);
        }
    }

    @Override
    public void onPlaybackProgress(VideoPlayer videoPlayer, int position) {
        // Codes 1 and 3 hide the loading view; code 2 shows it only when the player is neither
        // looping nor prepared. The ShortVideoPlayer casts run only for code 2, so a player passed
        // with that code must be a ShortVideoPlayer or the cast throws ClassCastException.
        if (position == 1 || position == 3) {
            ICustomLoadingView iCustomLoadingView = this.loadingView;
            if (iCustomLoadingView != null) {
                iCustomLoadingView.hide();
            }
        }
        if (position == 2 && !((ShortVideoPlayer) videoPlayer).isLooping() && !((ShortVideoPlayer) videoPlayer).isPrepared()) {
            ICustomLoadingView iCustomLoadingView2 = this.loadingView;
            if (iCustomLoadingView2 != null) {
                iCustomLoadingView2.show();
            }
        }
    }

    @Override
    public void onPlaybackStateChanged(VideoPlayer videoPlayer, int playerState) {
        ICustomLoadingView iCustomLoadingView = this.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.hide();
        }
    }

    @Override
    public void onResolutionChanged(VideoPlayer videoPlayer, int i, int i2, int i3, boolean z, boolean z2) {
        super.onResolutionChanged(videoPlayer, i, i2, i3, z, z2);
        // A prepared holder under loading style 2 keeps the loading view hidden; every other
        // resolution change shows it.
        if (this.isPrepare && PlayerInfoDelegate.instance.delegate.getLoadingStyle() == 2) {
            return;
        }
        ICustomLoadingView iCustomLoadingView = this.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.show();
        }
    }

    /**
     * Hook run when either bar starts a drag; empty here.
     */
    public void onSeekStarted() {
    }

    /**
     * Turns the percent into a position within getVideoData().playCount for the drag bar, e.g.
     * playCount 120000 at progress 25 gives 30000 of 120000. It also hides the seek bar and calls
     * setPanelVisible(false); restoreControls undoes both.
     */
    public void seekToProgress(float progress) {
        long total = getVideoData().playCount;
        long playCount = (long) (((float) total) * (progress / 100.0f));
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.hide();
        }
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.updateProgress(playCount, total);
        }
        ICustomDragBar iCustomDragBar2 = this.dragBar;
        if (iCustomDragBar2 != null) {
            iCustomDragBar2.show();
        }
        setPanelVisible(false);
    }

    /**
     * Shows or hides the subclass's panel around a drag; seekToProgress calls it with false and
     * restoreControls with true.
     */
    public abstract void setPanelVisible(boolean visible);

    @Override
    public void onSeekComplete(VideoPlayer videoPlayer, int position, int duration) {
        // Player seek reports are ignored while the drag bar is held so they do not pull the seek
        // bar away from the user's finger; a negative position or duration is clamped to 0 before
        // the percent conversion.
        if (!this.isTracking) {
            if (position <= 0) {
                position = 0;
            }
            long clampedDuration = 0;
            if (duration > 0) {
                clampedDuration = (long) duration;
            }
            ICustomSeekBar iCustomSeekBar = this.seekBar;
            if (iCustomSeekBar != null) {
                iCustomSeekBar.setProgress(PlayerUtils.toPercent((long) position, clampedDuration));
            }
        }
    }

    /**
     * Public alias that only runs resetViews.
     */
    public final void resetState() {
        resetViews();
    }

    /**
     * Clears the force-play, loading and failure views and puts the seek bar into its playing
     * state; runs when playback starts and on info code 1.
     */
    public final void resetViews() {
        ICustomForcePlayView iCustomForcePlayView = this.forcePlayView;
        if (iCustomForcePlayView != null) {
            iCustomForcePlayView.hide();
        }
        ICustomLoadingView iCustomLoadingView = this.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.hide();
        }
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.setPlayState(true);
        }
        ICustomLoadFailView iCustomLoadFailView = this.loadFailView;
        if (iCustomLoadFailView != null) {
            iCustomLoadFailView.hide();
        }
    }

    @Override
    public void onPlayerInfo(VideoPlayer videoPlayer, int infoCode) {
        // Info code 1 resets the overlays and code 2 puts the seek bar into its non-playing state;
        // other codes do nothing.
        if (infoCode == 1) {
            resetViews();
        } else if (infoCode == 2) {
            ICustomSeekBar iCustomSeekBar = this.seekBar;
            if (iCustomSeekBar != null) {
                iCustomSeekBar.setPlayState(false);
            }
        }
    }

    @Override
    public ICustomSeekBar getSeekBar() {
        return this.seekBar;
    }

    /**
     * Reverses seekToProgress: seek bar back, drag bar hidden, panel shown. Both listeners call it
     * when a drag is released.
     */
    public void restoreControls() {
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.show();
        }
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.hide();
        }
        setPanelVisible(true);
    }

    /**
     * Returns null here; the result is passed to the card and controller delegates, and subclasses
     * can supply a bundle.
     */
    public ViewBundle createPlayerCallback() {
        return null;
    }

    @Override
    public void onEnterSeries() {
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.setCustomSeekBarCallback(this.seekBarCallback);
        }
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.setCustomDragBarCallback(this.dragBarCallback);
        }
        updateLockState();
        PlayerControllerDelegate.instance.delegate.recycleHolder(this, createPlayerCallback());
    }

    @Override
    public void onExitSeries() {
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.setCustomSeekBarCallback(null);
        }
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.setCustomDragBarCallback(null);
        }
        ICustomForcePlayView iCustomForcePlayView = this.forcePlayView;
        if (iCustomForcePlayView != null) {
            iCustomForcePlayView.show();
        }
        PlayerControllerDelegate.instance.delegate.bindHolder(this, createPlayerCallback());
    }

    /**
     * Runs only when both the series id and the vid are non-empty. The bundle records the episode
     * and whether it equals the last episode of getDetailModel's list. When the series delegate
     * reports the same source, the loading view is also hidden; in both branches the seek bar may
     * be dragged from progress zero.
     */
    public final void updateLockState() {
        if (!TextUtils.isEmpty(getVideoData().seriesId) && !TextUtils.isEmpty(getVideoData().vid)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video_data", getVideoData());
            VideoSeriesModel detailModel = getDetailModel();
            List<VideoEpisode> episodes;
            VideoEpisode lastEpisode;
            if (detailModel != null && (episodes = detailModel.episodesList) != null) {
                // Last episode of the model's list, or null when there is no model, list or
                // episode. It is compared with the current episode through equals.
                lastEpisode = kotlin.collections.CollectionsKt.lastOrNull(episodes);
            } else {
                lastEpisode = null;
            }
            bundle.putSerializable("is_last_video_page", Boolean.valueOf(Objects.equals(lastEpisode, getVideoData())));
            boolean sameSource = SeriesPlayerDelegate.instance.isSameSource(getVideoData().seriesId, getVideoData().vid);
            if (sameSource) {
                ICustomLoadingView iCustomLoadingView = this.loadingView;
                if (iCustomLoadingView != null) {
                    iCustomLoadingView.hide();
                }
                ICustomSeekBar iCustomSeekBar = this.seekBar;
                if (iCustomSeekBar != null) {
                    iCustomSeekBar.setSeekBarCanDragOnProgressZero(true);
                }
            } else {
                ICustomSeekBar iCustomSeekBar2 = this.seekBar;
                if (iCustomSeekBar2 != null) {
                    iCustomSeekBar2.setSeekBarCanDragOnProgressZero(true);
                }
            }
        }
    }

    /**
     * The force-play cover gets the landscape flag and cover URL and is shown only when not
     * playing, the seek bar replaces the drag bar, and updateLockState runs last so it reads the
     * new episode.
     */
    public void setVideoData(VideoEpisode videoData) {
        this.videoData = videoData;
        Bundle bundle = new Bundle();
        boolean landscape = false;
        // Landscape when episodeEnd exceeds episodeStart, e.g. start 3 and end 8 gives true, while
        // equal values give false.
        if (getVideoData().episodeEnd > getVideoData().episodeStart) {
            landscape = true;
        }
        bundle.putBoolean("is_landscape_video", landscape);
        bundle.putString("video_cover_url", getVideoData().cover);
        ICustomForcePlayView iCustomForcePlayView = this.forcePlayView;
        if (iCustomForcePlayView != null) {
            iCustomForcePlayView.bindData(bundle);
        }
        LogUtils2.debug("VideoRecBookforcePlayView", "updateForcePlayData");
        if (!isPlaying2()) {
            ICustomForcePlayView iCustomForcePlayView2 = this.forcePlayView;
            if (iCustomForcePlayView2 != null) {
                iCustomForcePlayView2.show();
            }
        }
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.show();
        }
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.hide();
        }
        updateLockState();
    }

    /**
     * True only when a controller is set and its isForward returns true; with no controller the
     * holder counts as not playing, so setVideoData shows the force-play cover.
     */
    public boolean isPlaying2() {
        SeekProgressHandler seekProgressHandler = this.playbackController;
        return seekProgressHandler != null && seekProgressHandler.isForward();
    }

    @Override
    public void onRelease() {
        ICustomSeekBar iCustomSeekBar = this.seekBar;
        if (iCustomSeekBar != null) {
            iCustomSeekBar.setCustomSeekBarCallback(null);
        }
        ICustomDragBar iCustomDragBar = this.dragBar;
        if (iCustomDragBar != null) {
            iCustomDragBar.setCustomDragBarCallback(null);
        }
    }

    public void onIndexChanged(int adapterPosition) {
    }

    public final void clearState() {
    }

    /**
     * Without network the user only gets an error toast and the views stay as they are; otherwise
     * the loading view replaces the failure view before the retry callback runs.
     */
    public final void retryLoad() {
        if (!PlayerUtils.isNetworkAvailable()) {
            ToastUtils.showResText(R.string.series_network_error);
            return;
        }
        ICustomLoadingView iCustomLoadingView = this.loadingView;
        if (iCustomLoadingView != null) {
            iCustomLoadingView.show();
        }
        ICustomLoadFailView iCustomLoadFailView = this.loadFailView;
        if (iCustomLoadFailView != null) {
            iCustomLoadFailView.hide();
        }
        ActionCallback actionCallback = this.retryCallback;
        if (actionCallback != null) {
            actionCallback.run2();
        }
    }

    /**
     * Series model used by updateLockState to find the last episode; a null result there makes the
     * last-episode flag false.
     */
    public abstract VideoSeriesModel getDetailModel();
}
