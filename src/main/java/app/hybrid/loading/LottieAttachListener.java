package app.hybrid.loading;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import z.x.c.k;

public final class LottieAttachListener implements View.OnAttachStateChangeListener {
    public final LottieAnimationView lottieView;

    public LottieAttachListener(LottieAnimationView lottieAnimationView) {
        this.lottieView = lottieAnimationView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        k.g(v, "v");
        this.lottieView.i();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        k.g(v, "v");
        this.lottieView.h();
    }
}
