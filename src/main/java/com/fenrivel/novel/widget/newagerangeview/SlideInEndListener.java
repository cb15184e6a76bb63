/*
 * Runs the second stage of the overlay's entry: when the one-millisecond setup set ends, it makes
 * the view opaque and slides it from the stored height back to translationY 0.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.animation.Animator;
import android.animation.ObjectAnimator;

public final class SlideInEndListener implements Animator.AnimatorListener {
    public final AbsNewAgeRangeView view;
    public final int height;

    public SlideInEndListener(AbsNewAgeRangeView view, int height) {
        this.view = view;
        this.height = height;
    }


    @Override
    public void onAnimationStart(Animator animator) {
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        view.setAlpha(1f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "translationY", (float) height, 0f);
        // With the default 300 ms, 300 * 3 / 2 gives a 450 ms rise.
        translateAnim.setDuration(view.animDuration * 3L / 2L);
        translateAnim.setInterpolator(view.interpolator);
        translateAnim.start();
    }


    @Override
    public void onAnimationCancel(Animator animator) {
    }


    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
