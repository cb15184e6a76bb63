/*
 * Presents one episode as a view holder in a full-screen pager. Its overlay has three layers: the
 * top holds the title, the middle holds play and previous/next, and the bottom holds the time
 * labels and the episode button. There is also a panel layer for the episode picker and a state
 * layer for the force-play, loading and load-failure views inherited from PlayableVideoHolder.
 * bindObject resets every layer to hidden and fills it from the episode and videoDetail. Taps, the
 * load-failure content click and the force-play click all go to toggleLayersVisibility, which
 * fades the layers in or out through LayerTransitionAnimator. Player callbacks then swap the play
 * icon, hide the preview image once playback starts and refresh the time labels and the seek bar.
 */
package com.belnevio.read.component.shortvideo.impl.fullscreen;

import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.video.model.VideoDetailModel;
import app.video.model.VideoEpisode;
import app.video.model.VideoSeriesModel;
import app.player.api.CollectionUtils.PlayerUtils;
import app.video.player.listener.ShortVideoPlayer;
import app.video.player.listener.VideoPlayer;
import app.player.layer.LayerTransitionAnimator;
import app.player.layer.PlayerEventListener;
import app.player.layer.ShortPlayerPool;
import app.shortvideo.speed.GestureListener;
import app.util.SizeConverter;
import app.util.TagLogger;
import lorderex.delegate.player.PlayerInfoDelegate;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.impl.R;
import com.belnevio.read.component.shortvideo.impl.fullscreen.layer.episode.EpisodeLayout;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.speed.VideoGestureDetectLayout;
import com.belnevio.read.component.shortvideo.impl.v2.view.holder.PlayableVideoHolder;

public final class FullScreenVideoHolder extends PlayableVideoHolder {

    public static final int TAG_ID = 0;

    static {
        // 日志 tag 校验
        if (TextUtils.isEmpty("FullScreenVideoHolder")) {
            throw new NullPointerException("tag is null");
        }
        new StringBuilder().append("LordeRex-").append("FullScreenVideoHolder").toString();
    }

    public final TagLogger logger;
    /**
     * Set true the first time onPlayerInfo reports state 1; no code in this class sets it back to
     * false.
     */
    public boolean hasStartedPlaying;
    /**
     * When non-null it receives the episode-button view event; when null, a click still opens the
     * picker.
     */
    @Nullable
    public PlayerEventListener holderCallback;
    @Nullable
    public VideoDetailModel videoDetail;

    public final FullScreenTopLayout topLayer;
    public final FullScreenMiddleLayout middleLayer;
    public final FullScreenBottomLayout bottomLayer;
    public final ViewGroup panelLayer;
    /**
     * Moves the top, middle and bottom layers together; the top layer's alpha is the only value
     * toggleLayersVisibility reads to decide whether the layers are shown.
     */
    public final LayerTransitionAnimator layerAnimator;
    /**
     * Built in code rather than inflated with the item, so it has no parent until the episode
     * button adds it to panelLayer.
     */
    public final EpisodeLayout episodeLayout;
    public final ImageView previewCapture;
    public final View episodeButton;
    public final GestureListener gestureListener;

    public FullScreenVideoHolder(@NonNull ViewGroup root) {
        // Inflated with attachToRoot false, because the RecyclerView attaches holder views itself.
        super(
                LayoutInflater.from(root.getContext()).inflate(R.layout.layout_full_screen_item, root, false));
        logger = new TagLogger("FullScreenVideoHolder", 3);
        // 三层界面
        topLayer = itemView.findViewById(R.id.top_layer);
        middleLayer = itemView.findViewById(R.id.middle_layer);
        bottomLayer = itemView.findViewById(R.id.bottom_layer);
        panelLayer = itemView.findViewById(R.id.panel_layer);
        layerAnimator = new LayerTransitionAnimator(topLayer, middleLayer, bottomLayer);
        episodeLayout = new EpisodeLayout(getItemContext());
        previewCapture = itemView.findViewById(R.id.preview_capture);
        episodeButton = itemView.findViewById(R.id.full_screen_episode);
        // 手势
        gestureListener = new GestureListener() {
            @Override
            public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
                toggleLayersVisibility();
                return super.onSingleTapConfirmed(e);
            }
        };
        // 进度条
        ViewGroup dragContainer = itemView.findViewById(R.id.drag_container);
        ViewGroup seekBarContainer = itemView.findViewById(R.id.seek_bar_container);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The drag bar, seek bar and state views come from the parent holder and may be null, so
        // each is configured and added only when present.
        if (dragBar != null) {
            // A 7 dp thumb radius while dragging, converted to pixels for the current screen
            // density.
            dragBar.setThumbRadiusOnDragging(SizeConverter.dpToPxInt(7));
        }
        if (seekBar != null) {
            seekBarContainer.addView(seekBar, layoutParams);
        }
        if (dragBar != null) {
            dragContainer.addView(dragBar, layoutParams);
        }
        // 状态浮层
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // All state views fill the layer and are centred; children draw in add order, so the
        // load-failure view sits above loading, which sits above force-play.
        layoutParams1.gravity = Gravity.CENTER;
        ViewGroup stateLayer = itemView.findViewById(R.id.state_layer);
        if (forcePlayView != null) {
            stateLayer.addView(forcePlayView, layoutParams1);
        }
        if (loadingView != null) {
            stateLayer.addView(loadingView, layoutParams1);
        }
        if (loadFailView != null) {
            stateLayer.addView(loadFailView, layoutParams1);
        }
        if (loadFailView != null) {
            // Both retry callbacks reload, a click on the content toggles the layers like a tap on
            // the video, and dismiss is ignored.
            loadFailView.setLoadFailCallback(new ICustomLoadFailView.LoadFailListener() {
                @Override
                public void onRetryClick() {
                    retryLoad();
                }

                @Override
                public void onContentClick() {
                    toggleLayersVisibility();
                }

                @Override
                public void onRetry() {
                    retryLoad();
                }

                @Override
                public void onDismiss() {
                }
            });
        }
        // 点击继续
        if (forcePlayView != null) {
            forcePlayView.setCallbackOnClick(new ICustomForcePlayView.ForcePlayCallback() {
                @Override
                public void onClick() {
                    toggleLayersVisibility();
                }
            });
        }
        // 手势监听
        VideoGestureDetectLayout gestureDetectLayout = itemView.findViewById(R.id.full_screen_gesture);
        // The contains check keeps the listener from being registered twice, which would run
        // toggleLayersVisibility twice for one tap.
        if (!gestureDetectLayout.listeners.contains(gestureListener)) {
            gestureDetectLayout.listeners.add(gestureListener);
        }
        // 选集面板的触发
        episodeButton.setOnClickListener(v -> {
            // A view can have only one parent and addView throws IllegalStateException otherwise,
            // so the picker is detached from wherever it is, such as an earlier click, before
            // being added to panelLayer.
            ViewParent parent = episodeLayout.getParent();
            if (parent != null) {
                if (parent instanceof ViewGroup)
                    ((ViewGroup) parent).removeView(episodeLayout);
            }
            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            panelLayer.addView(episodeLayout, layoutParams2);
            // The overlay layers animate out while the picker is shown.
            layerAnimator.disappear();
            PlayerEventListener callback = holderCallback;
            if (callback != null)
                PlayerUtils.dispatchViewEvent(callback, R.id.full_screen_episode, null, 2, null);
        });
    }

    public final FullScreenMiddleLayout getMiddleLayout() {
        return middleLayer;
    }

    @Override
    public void setPanelVisible(boolean visible) {
        if (!visible) {
            hideLayersImmediately();
        } else {
            LayerTransitionAnimator animator = layerAnimator;
            animator.logger.log(4, "appearImmediately");
            animator.topLayer.setAlpha(1.0f);
            animator.topLayer.setVisibility(View.VISIBLE);
            animator.middleLayer.setAlpha(1.0f);
            animator.middleLayer.setVisibility(View.VISIBLE);
            animator.bottomLayer.setVisibility(View.VISIBLE);
            animator.bottomLayer.setAlpha(1.0f);
            animator.topLayer.setTranslationY(0.0f);
            animator.bottomLayer.setTranslationY(0.0f);
            animator.middleLayer.setScaleX(1.0f);
            animator.middleLayer.setScaleY(1.0f);
        }
    }

    @Override
    public void onPlaybackStateChanged(@NonNull VideoPlayer player, int state) {
        // Shows the play button again and, when there are at least two episodes, previous/next,
        // undoing what onResolutionChanged hid.
        if (loadingView != null) loadingView.hide();
        middleLayer.playView.setVisibility(View.VISIBLE);
        // state holds the episode count stored by bindObject; a value above 1 means at least two
        // episodes.
        if (middleLayer.state > 1) {
            middleLayer.previousContainer.setVisibility(View.VISIBLE);
            middleLayer.nextContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindObject(Object episodeObj, int index) {
        // A null object is ignored; an object that is not a VideoEpisode throws
        // ClassCastException.
        VideoEpisode episode = (VideoEpisode) episodeObj;
        if (episode == null) {
            return;
        }
        setVideoData(episode);
        // 选集布局
        VideoSeriesModel seriesModel = videoDetail;
        // Column count is 3 for more than two episodes, otherwise one per episode with a minimum
        // of one; for example 0 gives 1, 2 gives 2 and 7 gives 3.
        if (seriesModel != null) {
            episodeLayout.adapter.setItems(seriesModel.episodesList);
            int size = seriesModel.episodesList.size();
            GridLayoutManager manager = size > 2 ? new GridLayoutManager(episodeLayout.getContext(), 3)
                    : new GridLayoutManager(episodeLayout.getContext(), Math.max(size, 1));
            episodeLayout.recyclerView.setLayoutManager(manager);
        }
        // 顶层
        VideoSeriesModel topModel = videoDetail;
        String seriesTitle = topModel != null ? topModel.title : null;
        // The title is the series title followed by a formatted string filled with
        // episode.duration.
        topLayer.titleView.setText(seriesTitle + " "
                + topLayer.getContext().getString(R.string.series_eposide_title, String.valueOf(episode.duration)));
        // Each layer starts transparent and GONE on every bind, so a recycled holder never shows
        // controls until a tap brings them back.
        topLayer.setAlpha(0);
        topLayer.setVisibility(View.GONE);
        // 中间层
        VideoSeriesModel middleModel = videoDetail;
        middleLayer.setAlpha(0);
        middleLayer.setVisibility(View.GONE);
        // Default icons and enabled flags are restored on every bind.
        middleLayer.previousVideoView.setImageResource(R.drawable.full_screen_previous);
        middleLayer.previousVideoView.setEnabled(true);
        middleLayer.previousContainer.setEnabled(true);
        middleLayer.nextVideoView.setImageResource(R.drawable.full_screen_next);
        middleLayer.nextVideoView.setEnabled(true);
        middleLayer.nextContainer.setEnabled(true);
        int episodeCount = middleModel != null && middleModel.episodesList != null
                ? middleModel.episodesList.size() : 0;
        // Stored for onPlaybackStateChanged, which re-shows previous/next only when it is above 1.
        middleLayer.state = episodeCount;
        // With zero or one episode there is nothing to step to, so previous/next are removed; with
        // 2 or more they are shown.
        if (episodeCount <= 1) {
            middleLayer.previousContainer.setVisibility(View.GONE);
            middleLayer.nextContainer.setVisibility(View.GONE);
        } else {
            middleLayer.previousContainer.setVisibility(View.VISIBLE);
            middleLayer.nextContainer.setVisibility(View.VISIBLE);
        }
        // 底层
        VideoSeriesModel bottomModel = videoDetail;
        // Time labels are cleared until onSeekComplete fills them.
        bottomLayer.durationView.setText(null);
        bottomLayer.progressView.setText(null);
        bottomLayer.setAlpha(0);
        bottomLayer.setVisibility(View.GONE);
        int bottomEpisodeCount = bottomModel != null && bottomModel.episodesList != null
                ? bottomModel.episodesList.size() : 0;
        // INVISIBLE rather than GONE keeps the button's space in the bottom layout when there is
        // one episode or none.
        if (bottomEpisodeCount <= 1) {
            bottomLayer.findViewById(R.id.full_screen_episode).setVisibility(View.INVISIBLE);
        } else {
            bottomLayer.findViewById(R.id.full_screen_episode).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnterSeries() {
        super.onEnterSeries();
        logger.log(3, "onHolderSelected");
        // Marks selection on the tracker of the shared static session.
        ShortPlayerPool.Session.tracker.markSelected();
    }

    @Override
    public void onExitSeries() {
        super.onExitSeries();
        logger.log(4, "onHolderUnSelect this:" + this);
        // On exit the preview is hidden, the picker is detached and the layers are hidden, so the
        // next entry starts from the bound state.
        previewCapture.setVisibility(View.GONE);
        // 删除选集
        ViewParent parent = episodeLayout.getParent();
        if (parent != null) {
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(episodeLayout);
        }
        hideLayersImmediately();
    }

    @Nullable
    @Override
    public VideoSeriesModel getDetailModel() {
        return videoDetail;
    }

    @Override
    public void onSeekComplete(@NonNull VideoPlayer player, int seekProgress, int duration) {
        // While the user is dragging, player updates are skipped so they do not move the bar under
        // the finger.
        if (isTracking) {
            return;
        }
        // Negative values are clamped to 0.
        long progress = seekProgress > 0 ? seekProgress : 0L;
        long total = duration > 0 ? duration : 0L;
        // 底层
        if (total > 0L) {
            TextView durationView = bottomLayer.durationView;
            long millisPerSecond = 1000;
            durationView.setText(PlayerUtils.formatTime(total / millisPerSecond, true));
            bottomLayer.progressView.setText(PlayerUtils.formatTime(progress / millisPerSecond, true));
        }
        if (seekBar != null) {
            // The seek bar is updated even when total is 0.
            seekBar.updateProgress(PlayerUtils.toPercent(progress, total));
        }
    }

    /**
     * The top layer's alpha decides the action: at 1 the layers animate out, at 0 they animate in,
     * and between the two, while an animation runs, the tap is ignored.
     */
    public final void toggleLayersVisibility() {
        LayerTransitionAnimator animator = layerAnimator;
        float alpha = animator.topLayer.getAlpha();
        if (alpha >= 1.0f) {
            animator.disappear();
        } else if (alpha <= 0.0f) {
            float currentAlpha = animator.topLayer.getAlpha();
            animator.logger.log(4, "appearAnimation alpha:" + currentAlpha);
            if (!(currentAlpha > 0.0f)) {
                animator.logger.log(4, "appearAnimation running:" + animator.showAnimator.isRunning());
                // A tap during a running appear animation does nothing.
                if (!animator.showAnimator.isRunning()) {
                    // Layers are made visible before their alpha animates, so the fade can be
                    // seen.
                    animator.topLayer.setVisibility(View.VISIBLE);
                    animator.middleLayer.setVisibility(View.VISIBLE);
                    animator.bottomLayer.setVisibility(View.VISIBLE);
                    animator.showAnimator.cancel();
                    AnimatorSet appearSet = animator.showAnimator;
                    // 中间层未完全显示时，一并播放其出现动画
                    if (animator.middleLayer.getAlpha() < 1.0f) {
                        appearSet = new AnimatorSet();
                        appearSet.playTogether(animator.middleFadeIn);
                        appearSet.playTogether(animator.showAnimator.getChildAnimations());
                    }
                    appearSet.start();
                    animator.showAnimator = appearSet;
                }
            }
        }
    }

    /**
     * Hides without animation; alpha 0 also sends the next toggle down the appear branch.
     */
    public final void hideLayersImmediately() {
        LayerTransitionAnimator animator = layerAnimator;
        animator.logger.log(4, "disappearImmediately");
        animator.topLayer.setAlpha(0.0f);
        animator.topLayer.setVisibility(View.GONE);
        animator.middleLayer.setAlpha(0.0f);
        animator.middleLayer.setVisibility(View.GONE);
        animator.bottomLayer.setVisibility(View.GONE);
        animator.bottomLayer.setAlpha(0.0f);
        logger.log(4, "disappearImmediately");
    }

    @Override
    public void onResolutionChanged(@NonNull VideoPlayer player, int reason, int fromRes, int toRes, boolean isAuto, boolean isForceChange) {
        super.onResolutionChanged(player, reason, fromRes, toRes, isAuto, isForceChange);
        // During prepare with control mode 2 the middle controls are left as they are; otherwise
        // they stay hidden until onPlaybackStateChanged shows them again.
        if (isPrepare && PlayerInfoDelegate.instance.getControlMode() == 2) {
            return;
        }
        middleLayer.previousContainer.setVisibility(View.GONE);
        middleLayer.nextContainer.setVisibility(View.GONE);
        middleLayer.playView.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerInfo(@NonNull VideoPlayer player, int state) {
        super.onPlayerInfo(player, state);
        // State 1 (playing) shows the pause icon; states 0, 2 and 4 show the play icon; any other
        // state keeps the current icon.
        if (state != 0) {
            if (state == 1) {
                middleLayer.playView.setImageResource(R.drawable.full_screen_pause);
            } else if (state == 2 || state == 4) {
                middleLayer.playView.setImageResource(R.drawable.full_screen_play);
            }
        } else {
            middleLayer.playView.setImageResource(R.drawable.full_screen_play);
        }
        if (state == 1) {
            logger.log(4, "onPlaybackStateChanged playing this:" + this + " vis:" + previewCapture.getVisibility());
            hasStartedPlaying = true;
            if (previewCapture.getVisibility() != View.GONE) {
                // The preview image is hidden 25 ms after playback starts, only if it is still
                // showing.
                previewCapture.postDelayed(() -> {
                    logger.log(4, "onPlaybackStateChanged this:" + FullScreenVideoHolder.this + " previewCapture gone");
                    previewCapture.setVisibility(View.GONE);
                }, 25);
            }
        } else if (state == 2) { // 隐藏所有 loading
            if (forcePlayView != null) forcePlayView.hide();
            if (loadingView != null) loadingView.hide();
            // The times and bar are refreshed from the player's current position; this cast
            // requires the player to be a ShortVideoPlayer.
            onSeekComplete(player, ((ShortVideoPlayer) player).getCurrentPlaybackTime(), ((ShortVideoPlayer) player).getDuration());
        }
    }
}
