/*
 * Makes the given view visible as soon as the animation starts. The end, cancel and repeat
 * callbacks do nothing, so the view stays visible after the animation finishes or is cancelled.
 */
package app.reader.audiosync;

import android.animation.Animator;
import android.view.View;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final View view;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }

    public VisibilityAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
