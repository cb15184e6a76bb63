package app.lorderex.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

import z.x.c.k;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public AnimationEndListener(LordeRexSingleFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * Returns right after calling the view. A null animationView always ends this callback with an
     * exception.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        k.g(animator, "animation");
        LottieAnimationView lottieAnimationView = fragment.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.i();
            return;
        }
        k.p("animationView");
        throw null;
    }

    public final LordeRexSingleFragment fragment;
}
