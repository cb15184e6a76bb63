/*
 * Pulses this view's alpha from 1 down to 0.4 and back, 800 ms each way, until it is stopped or
 * detached from its window.
 */
package com.fenrivel.baselib.widget.skeleton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A placeholder block of a skeleton screen: while its animation runs it pulses between full and
 * faint, and stopping it restores full opacity.
 */
public class SkeletonFrameLayout extends FrameLayout {
    private ValueAnimator animator;

    public SkeletonFrameLayout(Context context) {
        super(context);
    }

    public SkeletonFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkeletonFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startSkeletonAnimation() {
        // A running animator is kept as is, so repeated starts do not stack competing alpha
        // updates.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(1f, 0.4f);
        animator.setDuration(800);
        // REVERSE with INFINITE repeats makes the animation go 1 to 0.4, then 0.4 to 1, without
        // end.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> setAlpha((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public void stopSkeletonAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Cancelling leaves alpha wherever the pulse was, e.g. 0.7, so it is set back to fully
        // opaque.
        setAlpha(1f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator would otherwise keep running and keep updating this view after it
        // leaves the window.
        stopSkeletonAnimation();
        super.onDetachedFromWindow();
    }
}
