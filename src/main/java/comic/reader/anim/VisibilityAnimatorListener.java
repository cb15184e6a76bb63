/*
 * Sets the view to its final visibility when the animation ends or is cancelled, with no callback.
 * Start and repeat only check their argument.
 */
package comic.reader.anim;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityAnimatorListener
        implements Animator.AnimatorListener {
    public final View view;
    public final boolean visible;

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, so a visible flag of true leaves the view
        // invisible.
        this.view.setVisibility(this.visible ? 4 : 0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Same as cancel, so the outcome does not depend on how the animation stopped.
        this.view.setVisibility(this.visible ? 4 : 0);
    }

    public VisibilityAnimatorListener(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
    }
}
