package com.belnevio.read.component.shortvideo.impl.layer.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades the series page's title bar out (hide) or back in, from its current alpha.
 */
public final class TitleBarAnimator {

    /**
     * Starts the fade and returns it, so the caller can cancel it before the next one.
     */
    public static Animator createTitleAnimator(boolean hide, View titleView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(titleView, "alpha", titleView.getAlpha(), hide ? 0f : 1f);
        animator.setDuration(300L);
        animator.start();
        return animator;
    }
}
