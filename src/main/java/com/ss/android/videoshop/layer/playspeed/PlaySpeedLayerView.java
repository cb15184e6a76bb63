/*
 * Shows an option list in a side panel, built from the same layout as the resolution chooser, that
 * starts hidden. A tap on the backdrop slides the panel out and notifies a callback. The
 * constructor sets up a vertical LinearLayoutManager and registers the root view as its own click
 * listener. Animators act on contentLayout only and are cached after their first build.
 */
package com.ss.android.videoshop.layer.playspeed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.view.UIUtils;
import common.media.player.videoshop.layer.playspeed.AccountCallHelper;

import com.ss.android.videoshop.layer.R;

public class PlaySpeedLayerView extends RelativeLayout implements View.OnClickListener {

    public LinearLayout contentLayout;
    public RecyclerView optionsRecyclerView;

    public Animator dismissAnimator;
    public Animator showAnimator;

    public AccountCallHelper callback;

    public PlaySpeedLayerView(Context context) {
        super(context);

        inflate(getContext(), R.layout.choose_clarity_layer, this);
        optionsRecyclerView = (RecyclerView) findViewById(R.id.options_rv);
        contentLayout = (LinearLayout) findViewById(R.id.layout_content);
        optionsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setVisibility(GONE);

        setOnClickListener(this);
    }

    /**
     * Runs a 160 ms fade to alpha 0 together with a 320 ms slide from translationX 0 to the
     * panel's layout-params width, so a panel 250 px wide ends 250 px to the right. The end
     * listener hides the whole layer after the longer slide finishes. The width is captured once,
     * on the first build.
     */
    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = new AnimatorSet();
            Animator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 1, 0)
                    .setDuration(160);
            Animator moveAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX", 0,
                    contentLayout.getLayoutParams().width)
                    .setDuration(320);
            ((AnimatorSet) dismissAnimator).playTogether(alphaAnimator, moveAnimator);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    UIUtils.setVisibility(PlaySpeedLayerView.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    /**
     * Slides the panel back from its captured width to 0 while it fades in over the first 160 ms.
     * Visibility is left to the caller.
     */
    private Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
            Animator alphaAnimator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0, 1)
                    .setDuration(160);
            Animator moveAnimator = ObjectAnimator.ofFloat(contentLayout, "translationX",
                    contentLayout.getLayoutParams().width, 0)
                    .setDuration(320);
            ((AnimatorSet) showAnimator).playTogether(alphaAnimator, moveAnimator);
        }
        return showAnimator;
    }

    @Override
    public void onClick(View v) {
        // A tap consumed by a child view does not reach this check. The dismiss runs only from
        // VISIBLE, and the callback is notified afterwards even if no dismiss ran.
        if (v == this) {
            if (getVisibility() == VISIBLE) {
                getDismissAnimator().start();
            }
            if (callback != null) {
                callback.onAction();
            }
        }
    }

    public void setCallback(AccountCallHelper callback) {
        this.callback = callback;
    }

}
