/*
 * Animator listener for the gold-coin container. When the animation ends or is cancelled, it
 * resets the container's height to wrap content and asks for a new layout. Both callbacks do the
 * same work, so the container is never left at a partly animated height, whichever way the
 * animation stops.
 */
package app.mine;

import android.animation.Animator;
import android.view.ViewGroup;

import app.anim.AnimatorListenerBase;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandAnimatorListener extends AnimatorListenerBase {
    public final FragmentMineV3Binding binding;

    public ExpandAnimatorListener(FragmentMineV3Binding fragmentMineV3Binding) {
        this.binding = fragmentMineV3Binding;
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ViewGroup.LayoutParams layoutParams = this.binding.clGoldCoinParent.getLayoutParams();
        if (layoutParams != null) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. If the layout params are null, this step
            // is skipped, but a layout pass is still requested.
            layoutParams.height = -2;
        }
        this.binding.clGoldCoinParent.requestLayout();
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        ViewGroup.LayoutParams layoutParams = this.binding.clGoldCoinParent.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = -2;
        }
        this.binding.clGoldCoinParent.requestLayout();
    }
}
