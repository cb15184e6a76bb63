/*
 * Behaves like SplashEndAnimatorListener but is attached on SplashLaunchCallback's loading path:
 * finishSplashAnimation runs when that progress animator ends.
 */
package app.splash;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class SplashEndListener implements Animator.AnimatorListener {

    public final SplashActivity activity;

    public SplashEndListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        // Also fires after a cancel, because Android animators call onAnimationEnd after
        // onAnimationCancel.
        activity.finishSplashAnimation();
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }
}
