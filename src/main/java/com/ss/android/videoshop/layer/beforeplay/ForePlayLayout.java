/*
 * Shows a cover layer before playback whose play button notifies a callback and then fades the
 * layer away. The constructor inflates the layout and makes this view the play button's click
 * listener. onClick notifies the callback and then starts the cached fade-out. When the fade ends,
 * its listener sets the layer to GONE. Each animator is built on its first request and reused
 * after that.
 */
package com.ss.android.videoshop.layer.beforeplay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.app.ui.view.UIUtils;
import common.media.player.videoshop.layer.beforeplay.AccountCallHelper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.videoshop.layer.R;

public class ForePlayLayout extends RelativeLayout implements View.OnClickListener {

    public ImageView playButton;

    public Animator dismissAnimator;
    public Animator showAnimator;

    public AccountCallHelper callback;

    public ForePlayLayout(Context context) {
        super(context);

        inflate(getContext(), R.layout.fore_play_layer_layout, this);

        TextView titleTextView = (TextView) findViewById(R.id.title_tv);
        TextView playCountTextView = (TextView) findViewById(R.id.play_count_tv);
        TextView durationTextView = (TextView) findViewById(R.id.duration_tv);
        playButton = (ImageView) findViewById(R.id.play_btn);
        SimpleDraweeView coverDraweeView = (SimpleDraweeView) findViewById(R.id.cover_drawee_view);

        playButton.setOnClickListener(this);
    }

    /**
     * Built on the first call as a 300 ms fade of the whole layer from alpha 1 to 0, and the same
     * instance is returned afterwards. At the end the layer is set to GONE, and its alpha stays at
     * 0 until the show animator runs.
     */
    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0).setDuration(300);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    UIUtils.setVisibility(ForePlayLayout.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    private Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(this, "alpha", 0, 1).setDuration(300);
        }
        return showAnimator;
    }

    @Override
    public void onClick(View v) {
        // Matched by identity, so only the play button triggers this. The callback runs before the
        // fade starts, while the layer is still visible. A null callback only skips the
        // notification; the fade still runs.
        if (v == playButton) {
            if (callback != null) {
                callback.onAction();
            }
            getDismissAnimator().start();
        }
    }

    public void setCallback(AccountCallHelper callback) {
        this.callback = callback;
    }
}
