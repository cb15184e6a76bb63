/*
 * Drives the fragment's chat bot layout height from a ValueAnimator. On each frame it reads the
 * layout params, writes the animated height into them and assigns them back to the view.
 */
package app.mine;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.fenrivel.novel.pages.mine.MineFragmentV3;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

import kotlin.jvm.internal.Intrinsics;

public final class MineHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MineFragmentV3 fragment;

    public MineHeightUpdateListener(MineFragmentV3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ViewGroup.LayoutParams lp = null;
        MineFragmentV3 mineFragment = this.fragment;
        FragmentMineV3Binding fragmentMineV3Binding = mineFragment.binding;
        // The binding is read twice, once to fetch the params and again before applying them. A
        // null binding or layout at either point skips the frame.
        if (!(fragmentMineV3Binding == null || fragmentMineV3Binding.chatBotLayout == null)) {
            lp = fragmentMineV3Binding.chatBotLayout.getLayoutParams();
        }
        if (lp != null) {
            Object animatedValue = it.getAnimatedValue();
            // Only Integer values count, so the animator must produce ints, for example one built
            // with ofInt. A value of 240 sets the height to 240px.
            Integer height = animatedValue instanceof Integer ? (Integer) animatedValue : null;
            if (height != null) {
                lp.height = height.intValue();
                FragmentMineV3Binding binding = this.fragment.binding;
                if (!(binding == null || binding.chatBotLayout == null)) {
                    // Changing lp.height alone does not trigger a new layout. setLayoutParams is
                    // what makes the new height take effect.
                    binding.chatBotLayout.setLayoutParams(lp);
                }
            }
        }
    }
}
