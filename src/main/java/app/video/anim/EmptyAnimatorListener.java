/*
 * Implements all four Animator listener callbacks as no-ops, so a subclass overrides only what it
 * needs.
 */
package app.video.anim;

import android.animation.Animator;

public class EmptyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
