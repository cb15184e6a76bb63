/*
 * Animator listener whose four callbacks all do nothing, for places that need a listener object
 * but no reaction to animation events.
 */
package app.splash;

import android.animation.Animator;

import androidx.annotation.NonNull;

public final class EmptyAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(@NonNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }
}
