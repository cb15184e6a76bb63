/*
 * Chains two dialog animations. When the animator it listens to ends, the category page is made
 * fully opaque and the stored animator set is started. A PelneFenHideListener is attached to that
 * set so the age page is hidden once the set ends. The start, cancel and repeat callbacks only
 * null-check their argument.
 */
package app.jalrimex;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPageAnimListener implements Animator.AnimatorListener {

    public final PelneFenDialog dialog;
    public final AnimatorSet animatorSet;

    public CategoryPageAnimListener(PelneFenDialog dialog, AnimatorSet animatorSet) {
        this.dialog = dialog;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        LinearLayout linearLayout = this.dialog.categoryPage;
        if (linearLayout != null) {
            // Alpha is forced to 1 so the category page is fully visible even if the first
            // animation stopped partway.
            linearLayout.setAlpha(1.0F);
        }
        animatorSet.start();
        final PelneFenHideListener hideListener = new PelneFenHideListener(this.dialog);
        animatorSet.addListener(hideListener);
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
