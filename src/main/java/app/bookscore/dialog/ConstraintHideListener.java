/*
 * Animator listener that sets a ConstraintLayout to GONE when its animation ends, but only if the
 * shared flag is true. The flag is a Ref.BooleanRef, so the code that starts the animation decides
 * its value.
 */
package app.bookscore.dialog;

import android.animation.Animator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Ref;

public final class ConstraintHideListener implements Animator.AnimatorListener {
    public final Ref.BooleanRef hideWhenDone;
    public final ConstraintLayout layout;

    public ConstraintHideListener(Ref.BooleanRef hideWhenDone, ConstraintLayout layout) {
        this.hideWhenDone = hideWhenDone;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The flag is read when the animation ends, not when the listener is built. A cancelled
        // animation still reaches onAnimationEnd.
        if (hideWhenDone.element) {
            layout.setVisibility(View.GONE);
        }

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
