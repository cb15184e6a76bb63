/*
 * Turns the four Animator lifecycle callbacks of a Lottie animation into Lynx events on the owning
 * element, named start, repeat, completion and cancel. Each callback reads the view's current
 * frame and its composition's total frame count. Both values go through buildFrameParams, so every
 * event carries the same kind of frame payload.
 */
package app.lynx.elements;

import android.animation.Animator;

import app.anim.AnimatorListenerBase;

import com.airbnb.lottie.LottieComposition;
import com.fenrivel.novel.hybrid.spark.element.LynxLottieView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieAnimationListener extends AnimatorListenerBase {
    public final LynxLottieView element;
    public final LynxLottieView.LottieView lottieHolder;

    public LottieAnimationListener(LynxLottieView lynxLottieView, LynxLottieView.LottieView lottieView) {
        this.element = lynxLottieView;
        this.lottieHolder = lottieView;
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LynxLottieView lynxLottieView = this.element;
        int frame = this.lottieHolder.getLottieView().getFrame();
        LottieComposition composition = this.lottieHolder.getLottieView().getComposition();
        // With no composition loaded the total is 0. A composition of 59.5 frames reports 59,
        // because the int cast truncates.
        LynxLottieView.dispatchEvent(lynxLottieView, "cancel", LynxLottieView.buildFrameParams(lynxLottieView, frame, (int) (composition != null ? composition.getDurationFrames() : 0.0f)));
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LynxLottieView lynxLottieView = this.element;
        int frame = this.lottieHolder.getLottieView().getFrame();
        LottieComposition composition = this.lottieHolder.getLottieView().getComposition();
        // The frame is read when the end callback fires, so it reflects the view's state at that
        // moment.
        LynxLottieView.dispatchEvent(lynxLottieView, "completion", LynxLottieView.buildFrameParams(lynxLottieView, frame, (int) (composition != null ? composition.getDurationFrames() : 0.0f)));
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LynxLottieView lynxLottieView = this.element;
        int frame = this.lottieHolder.getLottieView().getFrame();
        LottieComposition composition = this.lottieHolder.getLottieView().getComposition();
        // The payload is built exactly as for cancel and completion, so handlers can treat all
        // four events alike.
        LynxLottieView.dispatchEvent(lynxLottieView, "repeat", LynxLottieView.buildFrameParams(lynxLottieView, frame, (int) (composition != null ? composition.getDurationFrames() : 0.0f)));
    }

    @Override // app.anim.AnimatorListenerBase, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LynxLottieView lynxLottieView = this.element;
        int frame = this.lottieHolder.getLottieView().getFrame();
        LottieComposition composition = this.lottieHolder.getLottieView().getComposition();
        LynxLottieView.dispatchEvent(lynxLottieView, "start", LynxLottieView.buildFrameParams(lynxLottieView, frame, (int) (composition != null ? composition.getDurationFrames() : 0.0f)));
    }
}
