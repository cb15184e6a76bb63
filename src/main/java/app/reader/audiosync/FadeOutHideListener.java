/*
 * Sets the view GONE when its animation ends. Android also calls onAnimationEnd after a cancel, so
 * a cancelled fade-out hides the view too.
 */
package app.reader.audiosync;

import android.animation.Animator;
import android.view.View;

public final class FadeOutHideListener implements Animator.AnimatorListener {
    public final View view;

    public FadeOutHideListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
