/*
 * When the first background animation ends, swaps backgrounds. It stops and hides bgImage, then
 * starts a slow upward drift and a quick fade-in on bgImage2 at the same time. Both animators
 * share the activity's decelerate interpolator and have no listeners attached.
 */
package app.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.player.callback.AppUtils;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class SplashSlideAnimatorListener implements Animator.AnimatorListener {

    public final SplashActivity activity;

    public SplashSlideAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        if (activity.bgImage != null) {
            // Cancels any view Animation still attached to bgImage before hiding it.
            Animation animation = activity.bgImage.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
        }
        if (activity.bgImage != null) {
            activity.bgImage.setVisibility(View.GONE);
        }
        // Moves bgImage2 from 0 up by 120dp converted to pixels; a negative translationY moves it
        // upward.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(activity.bgImage2,
                "translationY", 0f, -(float) AppUtils.dpToPx(activity.appContext, 120f));
        translateAnim.setDuration(12000);
        translateAnim.setInterpolator(activity.decelerateInterpolator);
        translateAnim.start();

        // The fade finishes in 200 ms while the drift runs 12000 ms, 60 times longer, so the image
        // is fully opaque early in its climb.
        ObjectAnimator alpahAnim = ObjectAnimator.ofFloat(activity.bgImage2, "alpha", 0f, 1f);
        alpahAnim.setDuration(200);
        alpahAnim.setInterpolator(activity.decelerateInterpolator);
        alpahAnim.start();
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }
}
