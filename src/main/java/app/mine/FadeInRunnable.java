/*
 * Runnable that fades the gold-coin container from fully transparent to opaque over 150 ms. It
 * uses the standard CSS "ease" cubic-bezier curve, with control points (0.25, 0.1) and (0.25,
 * 1.0).
 */
package app.mine;

import android.animation.ObjectAnimator;

import app.anim.CubicBezierInterpolator;

import e.books.reading.apps.databinding.FragmentMineV3Binding;

public final class FadeInRunnable implements Runnable {
    public final FragmentMineV3Binding binding;

    public FadeInRunnable(FragmentMineV3Binding fragmentMineV3Binding) {
        this.binding = fragmentMineV3Binding;
    }

    @Override
    public final void run() {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.binding.clGoldCoinParent, "alpha", 0.0f, 1.0f);
        ofFloat.setDuration(150);
        ofFloat.setInterpolator(new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d));
        ofFloat.start();
    }
}
