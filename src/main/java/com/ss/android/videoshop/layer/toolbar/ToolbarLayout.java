/*
 * A playback control bar with a half-screen bottom strip and a full-screen strip, each with its
 * own play button and seek bar. Both seek bars share one listener. It keeps the last accepted
 * progress in seekProgress and fills the time labels from the callback's position and duration.
 * During a drag it ignores updates that do not come from the user. When the drag ends, the
 * callback is told to start a seek and then to seek to that progress. Button taps are routed by
 * view id to the matching callback method, and a null callback turns each action into a no-op.
 */
package com.ss.android.videoshop.layer.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.base.ui.utils.ScreenUtils;
import common.video.shop.layer.component.toolbar.ToolbarCallback;
import common.video.shop.layer.component.touch.ExpandTouchArea;
import app.player.callback.AppUtils;

import com.ss.android.videoshop.layer.R;
import com.ss.android.videoshop.layer.widget.SSSeekBar;

public class ToolbarLayout extends RelativeLayout implements View.OnClickListener {
    public Animator showAnimator;
    public Animator dismissAnimator;
    public TextView currentTimeTv;
    public ImageView playBtn;
    public ImageView fullscreenBtn;
    public View halfscreenBottom;
    public SSSeekBar seekBar;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, progress changes
     * that do not come from the user leave seekProgress and the labels unchanged.
     */
    public boolean seeking;
    /**
     * The last progress accepted by the listener. It is passed to onSeekTo when a drag ends, so it
     * must reflect the user's final drag position.
     */
    public float seekProgress;
    public SSSeekBar fullscreenSeekBar;
    public View fullscreenBottom;
    public TextView fullscreenTimeTv;
    public TextView speedTv;
    public TextView clarityTv;
    public ToolbarCallback callback;
    public ImageView backIv;
    public ImageView fullscreenPlayBtn;

    public ToolbarLayout(Context context) {
        super(context);
        inflate(getContext(), R.layout.toolbar_layer_layout, this);
        TextView titleTv = this.findViewById(R.id.title_tv);
        currentTimeTv = this.findViewById(R.id.current_tv);
        TextView durationTv = this.findViewById(R.id.duration_tv);
        playBtn = this.findViewById(R.id.play_btn);
        fullscreenBtn = this.findViewById(R.id.fullscreen_iv);
        seekBar = this.findViewById(R.id.seek_bar);
        halfscreenBottom = findViewById(R.id.halfscreen_bottom);
        playBtn.setOnClickListener(this);
        fullscreenBtn.setOnClickListener(this);
        // seekBarListener is a field initializer, so it is already assigned when this constructor
        // body runs, even though it is declared further down. Both seek bars share it, so seeking
        // and seekProgress are common to both.
        seekBar.setOnSSSeekBarChangeListener(seekBarListener);

        fullscreenBottom = this.findViewById(R.id.fullscreen_bottom);
        fullscreenTimeTv = this.findViewById(R.id.fullscreen_time_tv);
        speedTv = this.findViewById(R.id.speed_tv);
        clarityTv = this.findViewById(R.id.clarity_tv);
        // Enlarge the touch areas of the speed and clarity labels once they are laid out
        int speedTouchExpand = (int) ScreenUtils.dpToPx(getContext(), 15);
        if (speedTv != null) {
            speedTv.post(new ExpandTouchArea(speedTv, speedTouchExpand));
        }
        int clarityTouchExpand = (int) ScreenUtils.dpToPx(getContext(), 15);
        if (clarityTv != null) {
            clarityTv.post(new ExpandTouchArea(clarityTv, clarityTouchExpand));
        }

        backIv = this.findViewById(R.id.back_iv);
        fullscreenPlayBtn = this.findViewById(R.id.fullscreen_play_btn);
        fullscreenSeekBar = this.findViewById(R.id.fullscreen_seek_bar);

        LinearLayout batteryTimeLayout = this.findViewById(R.id.battery_time_layout);
        ImageView batteryLevelIv = this.findViewById(R.id.battery_level);
        TextView videoCurrentTimeTv = this.findViewById(R.id.video_current_time);

        backIv.setOnClickListener(this);
        fullscreenPlayBtn.setOnClickListener(this);
        speedTv.setOnClickListener(this);
        clarityTv.setOnClickListener(this);
        fullscreenSeekBar.setOnSSSeekBarChangeListener(seekBarListener);

        // Built hidden. The fade-out listener also ends in GONE.
        setVisibility(GONE);
    }

    public SSSeekBar.OnSSSeekBarChangeListener seekBarListener = new SSSeekBar.OnSSSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SSSeekBar strikeView, float progress, boolean fromUser) {
            // For example, during a drag a playback tick with fromUser false is dropped, while the
            // user's own drag updates still pass. Outside a drag, every update passes.
            if (!seeking || fromUser) {
                seekProgress = progress;
                // seekProgress is recorded even without a callback. The labels cannot be updated
                // then, because mapping progress to a position needs the callback.
                if (callback == null) {
                    return;
                }
                // The callback converts progress to a position. Both labels use
                // AppUtils.formatMinutesSeconds, and the full-screen label shows
                // position/duration.
                long position = callback.positionForProgress(progress);
                int duration = callback.getDuration();
                if (currentTimeTv != null) {
                    currentTimeTv.setText(AppUtils.formatMinutesSeconds(position));
                }
                if (fullscreenTimeTv != null) {
                    fullscreenTimeTv.setText(AppUtils.formatMinutesSeconds(position) + "/" + AppUtils.formatMinutesSeconds(duration));
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SSSeekBar sseekBar) {
            // Starts the drag, so programmatic progress updates are ignored until it ends.
            seeking = true;
        }

        @Override
        public void onStopTrackingTouch(SSSeekBar sseekBar) {
            // seeking is cleared first, so non-user progress updates are accepted again from this
            // point. onSeekStart always comes before onSeekTo, which receives the last recorded
            // progress.
            seeking = false;
            if (callback != null) {
                callback.onSeekStart();
                callback.onSeekTo(seekProgress);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Both play buttons map to the same onPlayClick. Each branch checks for a null callback,
        // and ids that match no branch are ignored.
        if (v.getId() == R.id.play_btn ||
                v.getId() == R.id.fullscreen_play_btn) {
            if (callback != null) {
                callback.onPlayClick();
            }
        } else if (v.getId() == R.id.fullscreen_iv) {
            if (callback != null) {
                callback.onFullscreenClick();
            }
        } else if (v.getId() == R.id.back_iv) {
            if (callback != null) {
                callback.onBackClick();
            }
        } else if (v.getId() == R.id.clarity_tv) {
            if (callback != null) {
                callback.onClarityClick();
            }
        } else if (v.getId() == R.id.speed_tv) {
            if (callback != null) {
                callback.onSpeedClick();
            }
        }
    }

    private Animator getShowAnimator() {
        if (showAnimator == null) {
            // Created on first use and reused. It fades alpha from 0 to 1 over 160 ms.
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1).setDuration(160);
        }

        return showAnimator;
    }

    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            // Created once, so the end listener that sets the bar GONE after the 160 ms fade is
            // attached only once.
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0).setDuration(160);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    ScreenUtils.setViewVisibility(ToolbarLayout.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    public void setCallback(ToolbarCallback callback) {
        this.callback = callback;
    }
}
