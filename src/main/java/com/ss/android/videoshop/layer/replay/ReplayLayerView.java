/*
 * A full-size replay overlay, built hidden over a dimmed, centred background. Tapping the replay
 * area fades the overlay out if it is showing, then reports the replay to the registered callback.
 * The fade-out animator is created on first use and sets the view GONE when it finishes.
 */
package com.ss.android.videoshop.layer.replay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import common.base.ui.utils.ScreenUtils;
import common.video.shop.layer.component.replay.ReplayLayerCallback;

import com.ss.android.videoshop.layer.R;

public class ReplayLayerView extends LinearLayout implements View.OnClickListener {
    public Animator showAnimator;
    public Animator dismissAnimator;
    public ReplayLayerCallback callback;
    public LinearLayout realReplayPart;

    public ReplayLayerView(Context context) {
        super(context);
        inflate(getContext(), R.layout.replay_layer_layout, this);
        realReplayPart = this.findViewById(R.id.real_replay_part);
        realReplayPart.setOnClickListener(this);
        setGravity(Gravity.CENTER);
        // Starts GONE. Code outside this view must make it visible before the replay area can be
        // tapped.
        setVisibility(GONE);
        setBackgroundResource(R.color.black_80);
    }

    @Override
    public void onClick(View v) {
        if (v == realReplayPart) {
            // Only the fade-out depends on visibility. The callback below is called whether or not
            // the fade runs.
            if (getVisibility() != View.GONE) {
                getDismissAnimator().start();
            }
            if (callback != null) {
                callback.onReplay();
            }
        }
    }

    private Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1).setDuration(300);
        }

        return showAnimator;
    }

    private Animator getDismissAnimator() {
        // Built once and reused, so the end listener is attached only once. Alpha goes from 1 to 0
        // over 300 ms, and the view becomes GONE only when the fade ends.
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0).setDuration(300);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    ScreenUtils.setViewVisibility(ReplayLayerView.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    public void setCallback(ReplayLayerCallback callback) {
        this.callback = callback;
    }
}
