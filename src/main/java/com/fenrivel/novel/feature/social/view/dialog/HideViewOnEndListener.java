/*
 * End listener that sets a ConstraintLayout GONE once its animation ends. toggleInputType uses it
 * on the edit bar, so the bar is hidden only after its slide back to translationY 0 finishes.
 */
package com.fenrivel.novel.feature.social.view.dialog;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideViewOnEndListener implements Animator.AnimatorListener {
    public final ConstraintLayout layout;

    public HideViewOnEndListener(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
