/*
 * Ends the splash by calling finishSplashAnimation when the progress animator built in
 * SplashAnimatorListener finishes; the other callbacks do nothing.
 */
package app.splash;

import android.animation.Animator;

import androidx.annotation.NonNull;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class SplashEndAnimatorListener implements Animator.AnimatorListener {

    public final SplashActivity activity;

    public SplashEndAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        // Android animators also deliver onAnimationEnd after a cancel, so a cancelled progress
        // animation still finishes the splash.
        activity.finishSplashAnimation();
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }

}
