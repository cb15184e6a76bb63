/*
 * Animator listener that sets a LinearLayout, the emoji layout in the keyboard handler, to GONE
 * when its animation ends, but only if the shared Ref.BooleanRef flag is true at that moment.
 */
package app.bookscore.dialog;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Ref;

public final class LinearHideListener implements Animator.AnimatorListener {
    public final Ref.BooleanRef hideWhenDone;
    public final LinearLayout layout;

    public LinearHideListener(Ref.BooleanRef hideWhenDone, LinearLayout layout) {
        this.hideWhenDone = hideWhenDone;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The flag is read here, so its value at construction does not matter.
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
