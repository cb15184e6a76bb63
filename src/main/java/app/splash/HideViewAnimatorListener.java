/*
 * Animator listener that takes the splash activity's welcome page out of the layout once the
 * animation ends; start, cancel and repeat do nothing.
 */
package app.splash;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenrivel.novel.pages.splash.SplashActivity;

public final class HideViewAnimatorListener implements Animator.AnimatorListener {

    public final SplashActivity activity;

    public HideViewAnimatorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animator) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animator) {
        // welcomePage is a public activity field checked for null here; GONE rather than INVISIBLE
        // also gives up its layout space.
        if (activity.welcomePage != null) {
            activity.welcomePage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animator) {

    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animator) {

    }
}
