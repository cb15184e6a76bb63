/*
 * Finishes the page switch: when the animator ends, the dialog's age page is removed from view;
 * start, cancel and repeat only null-check the animator.
 */
package app.jalrimex;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PelneFenHideListener implements Animator.AnimatorListener {

    public final PelneFenDialog dialog;

    public PelneFenHideListener(PelneFenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        LinearLayout linearLayout = this.dialog.agePage;
        // The field is null if the layout had no age page view, and then the end event changes
        // nothing.
        if (linearLayout != null) {
            // The page also stops taking layout space. A cancelled animator
            // still calls onAnimationEnd, so this also runs after a cancel.
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }
}
