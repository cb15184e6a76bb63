/*
 * Animator listener that hides the gold-coin container once its animation ends or is cancelled. It
 * uses GONE rather than INVISIBLE. Handling cancel as well as end means an interrupted animation
 * cannot leave the container showing.
 */
package app.mine;

import android.animation.Animator;
import android.view.View;

import app.anim.AnimatorListenerBase;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

import kotlin.jvm.internal.Intrinsics;

public final class HideAnimatorListener extends AnimatorListenerBase {
    public final FragmentMineV3Binding binding;

    public HideAnimatorListener(FragmentMineV3Binding fragmentMineV3Binding) {
        this.binding = fragmentMineV3Binding;
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // The container also frees its space.
        this.binding.clGoldCoinParent.setVisibility(View.GONE);
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // This has the same outcome as cancel, so whichever callback fires, the container ends up
        // hidden.
        this.binding.clGoldCoinParent.setVisibility(View.GONE);
    }
}
