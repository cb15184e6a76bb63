/*
 * Fades the fragment's drag-to-end frame by copying each animated value of a ValueAnimator into
 * the frame's alpha.
 */
package app.mine;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.fenrivel.novel.pages.mine.MineFragmentV3;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

import kotlin.jvm.internal.Intrinsics;

public final class MineAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MineFragmentV3 fragment;

    public MineAlphaUpdateListener(MineFragmentV3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FrameLayout frameLayout = null;
        MineFragmentV3 mineFragment = this.fragment;
        FragmentMineV3Binding fragmentMineV3Binding = mineFragment.binding;
        // The binding and the frame are looked up again on every frame. A null at either step
        // makes that frame a no-op.
        if (fragmentMineV3Binding != null) {
            frameLayout = fragmentMineV3Binding.rvDragToEnd;
        }
        if (frameLayout != null) {
            Object animatedValue = it.getAnimatedValue();
            // Only Float values are applied, so the animator must produce floats, for example one
            // built with ofFloat. A value of 0.5 makes the frame half transparent.
            Float fl = animatedValue instanceof Float ? (Float) animatedValue : null;
            if (fl != null) {
                frameLayout.setAlpha(fl.floatValue());
            }
        }
    }
}
