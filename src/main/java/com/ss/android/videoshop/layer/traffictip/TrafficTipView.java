/*
 * An overlay that asks whether to keep playing, offering a continue action and a free-traffic
 * action on a dimmed, centred layout that starts out hidden. Either choice starts the fade-out and
 * then calls the matching callback method. The callback therefore runs while the overlay is still
 * fading, not after it is gone. The fade-out animator is created once and sets the view GONE when
 * it ends.
 */
package com.ss.android.videoshop.layer.traffictip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.base.ui.utils.ScreenUtils;
import common.video.shop.layer.component.traffictip.TrafficTipCallback;

import com.ss.android.videoshop.layer.R;

public class TrafficTipView extends LinearLayout implements View.OnClickListener {
    public Animator showAnimator;
    public Animator dismissAnimator;
    public TextView continuePlayTv;
    public TextView tryFreeTrafficTv;
    public TrafficTipCallback callback;

    public TrafficTipView(Context context) {
        super(context);
        inflate(getContext(), R.layout.layout_traffic_tip_layout, this);
        TextView trafficBytesizeTipsTv = this.findViewById(R.id.tv_traffic_bytesize_tips);
        continuePlayTv = this.findViewById(R.id.tv_continue_play);
        tryFreeTrafficTv = this.findViewById(R.id.tv_try_free_traffic);
        continuePlayTv.setOnClickListener(this);
        tryFreeTrafficTv.setOnClickListener(this);

        setGravity(Gravity.CENTER);
        // Starts GONE. Code outside this view must make it visible before either action can be
        // tapped.
        setVisibility(GONE);
        setBackgroundResource(R.color.black_80);
    }

    @Override
    public void onClick(View v) {
        if (v == continuePlayTv) {
            // The fade starts without checking visibility, and the callback is called right after
            // it, without waiting for the fade to end.
            getDismissAnimator().start();
            if (callback != null) {
                callback.onContinuePlay();
            }
        } else if (v == tryFreeTrafficTv) {
            // Same order as the continue branch: fade first, then notify, with a null callback
            // leaving only the fade.
            getDismissAnimator().start();
            if (callback != null) {
                callback.onTryFreeTraffic();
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
            // Built once and reused, so starting it again adds no second listener. After the 160
            // ms fade from alpha 1 to 0, the view is set GONE.
            dismissAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0).setDuration(160);
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    ScreenUtils.setViewVisibility(TrafficTipView.this, GONE);
                }
            });
        }
        return dismissAnimator;
    }

    public void setCallback(TrafficTipCallback callback) {
        this.callback = callback;
    }
}
