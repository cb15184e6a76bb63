/*
 * Ties a Lottie animation's playback to the observed view being in a window. It plays when the
 * view attaches and pauses when it detaches, so a looping animation does not keep running while
 * the view is off-window.
 */
package app.hybrid.loading;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieAttachListener implements View.OnAttachStateChangeListener {
    public final LottieAnimationView lottieView;

    public LottieAttachListener(LottieAnimationView lottieAnimationView) {
        this.lottieView = lottieAnimationView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.lottieView.playAnimation();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.lottieView.pauseAnimation();
    }
}
