/*
 * Makes the fragment's chat bot layout visible as soon as an animation starts. The end, cancel and
 * repeat callbacks only null-check their argument. MineHeightUpdateListener resizes the same
 * layout on each frame.
 */
package app.mine;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.novel.pages.mine.MineFragmentV3;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

import kotlin.jvm.internal.Intrinsics;

public final class MineAnimatorListener implements Animator.AnimatorListener {
    public final MineFragmentV3 fragment;

    public MineAnimatorListener(MineFragmentV3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ViewGroup viewGroup = null;
        MineFragmentV3 mineFragment = this.fragment;
        FragmentMineV3Binding fragmentMineV3Binding = mineFragment.binding;
        if (fragmentMineV3Binding != null) {
            viewGroup = fragmentMineV3Binding.chatBotLayout;
        }
        // Visibility is set at start, so the layout is shown for the whole run. A null binding or
        // layout skips the step.
        if (viewGroup != null) {
            viewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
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
