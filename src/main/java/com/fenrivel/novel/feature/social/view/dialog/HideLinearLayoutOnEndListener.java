/*
 * End listener that sets a LinearLayout GONE. toggleInputType uses it on the emoji container after
 * sliding the container back to translationY 0 when leaving emoji input. GONE, unlike INVISIBLE,
 * also gives up the view's space in layout.
 */
package com.fenrivel.novel.feature.social.view.dialog;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

public final class HideLinearLayoutOnEndListener implements Animator.AnimatorListener {
    public final LinearLayout layout;

    public HideLinearLayoutOnEndListener(LinearLayout layout) {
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
