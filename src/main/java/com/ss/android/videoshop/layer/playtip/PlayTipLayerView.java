/*
 * Shows a tip banner over the video as a TextView with tappable links on a drawable background. It
 * is created hidden and has cached fade animators.
 */
package com.ss.android.videoshop.layer.playtip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import common.app.ui.view.UIUtils;

import com.ss.android.videoshop.layer.R;

public class PlayTipLayerView extends FrameLayout {

    public Animator showAnimator;

    public Animator dismissAnimator;

    public TextView tipTextView;


    public PlayTipLayerView(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.layer_short_video_play_tips, this);

        tipTextView = (TextView) findViewById(R.id.play_tips_tv);
        // Lets link spans in the tip text respond to taps.
        tipTextView.setMovementMethod(LinkMovementMethod.getInstance());

        setBackgroundResource(R.drawable.layer_play_tips_bg);
        setVisibility(GONE);

    }

    /**
     * Fades only tipTextView, so the banner background stays fully drawn during the 300 ms fade.
     * At the end the whole layer becomes GONE. The text keeps alpha 0 until the show animator
     * runs.
     */
    private Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            dismissAnimator = ObjectAnimator.ofFloat(tipTextView, "alpha", 1, 0).setDuration(300);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    UIUtils.setVisibility(PlayTipLayerView.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    /**
     * Brings the text back from alpha 0 to 1 over 300 ms and leaves visibility to the caller.
     */
    private Animator getShowAnimator() {
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(tipTextView, "alpha", 0, 1).setDuration(300);
        }
        return showAnimator;
    }

}
