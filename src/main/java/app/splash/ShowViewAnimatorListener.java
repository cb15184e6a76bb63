/*
 * Animator listener that makes the splash activity's content view visible when the animation ends;
 * the other callbacks do nothing.
 */
package app.splash;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class ShowViewAnimatorListener implements Animator.AnimatorListener {

    public final SplashActivity activity;

    public ShowViewAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        // contentView is a public activity field checked for null. Android animators also call
        // onAnimationEnd after a cancel, so the view shows even if the animation is cut short.
        if (activity.contentView != null) {
            activity.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }
}
