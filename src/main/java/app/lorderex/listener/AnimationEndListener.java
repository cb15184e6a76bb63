/*
 * Restarts the single fragment's Lottie animation each time an animation it listens to ends, so
 * playback keeps repeating. If the fragment's animationView is null, it throws
 * UninitializedPropertyAccessException instead.
 */
package app.lorderex.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.impl.v2.LordeRexSingleFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public AnimationEndListener(LordeRexSingleFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LottieAnimationView lottieAnimationView = fragment.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("animationView");
        // This line is unreachable because the call above always throws; it only gives the method
        // a legal ending under Java's flow rules.
        throw null;
    }

    public final LordeRexSingleFragment fragment;
}
