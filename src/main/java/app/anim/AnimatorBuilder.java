/*
 * Builds a chain of animation steps that play one after another. Each add, addTogether or addGroup
 * call runs a configuration lambda on a fresh AnimationSpec or child AnimatorBuilder, then appends
 * the resulting AnimatorSet to animators. Starter.start plays that list in insertion order on
 * animatorSet and fires onStart and onEnd around the whole run. For example, add(A) followed by
 * addGroup(B) plays A's animators together, then B's animators together.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorBuilder {
    public Function0<Unit> onEnd;
    public Function0<Unit> onStart;
    public ArrayList<Animator> animators = new ArrayList<>();
    public AnimatorSet animatorSet = new AnimatorSet();

    public final void addGroup(Function1<? super AnimatorBuilder, Unit> function1) {
        Function1<? super AnimatorBuilder, Unit> init = function1;
        Intrinsics.checkNotNullParameter(init, "init");
        AnimatorBuilder animatorBuilder = new AnimatorBuilder();
        init.invoke(animatorBuilder);
        AnimatorSet animator = animatorBuilder.animatorSet;
        // An AnimatorSet reports -1 until a duration is set, so the child's own set is reused only
        // in that case. Otherwise a fresh set without that duration is used.
        if (animator.getDuration() >= 0) {
            animator = new AnimatorSet();
        }
        if (!(animatorBuilder.onStart == null && animatorBuilder.onEnd == null)) {
            animator.addListener(new AnimatorCallbackListener(animatorBuilder));
        }
        animator.playTogether(animatorBuilder.animators);
        this.animators.add(animator);
    }

    public final void addTogether(Function1<? super AnimationSpec, Unit> function1) {
        Function1<? super AnimationSpec, Unit> anim = function1;
        Intrinsics.checkNotNullParameter(anim, "anim");
        AnimationSpec animationDSL = new AnimationSpec();
        anim.invoke(animationDSL);
        AnimatorSet animatorSet = animationDSL.animatorSet;
        if (animationDSL.onStart != null) {
            animatorSet.addListener(new SpecStartListener(animationDSL));
        }
        // Setting duration and interpolator on the AnimatorSet applies them to every animator
        // inside this step.
        animatorSet.setDuration(animationDSL.duration);
        animatorSet.setInterpolator(animationDSL.interpolator);
        animatorSet.playTogether(animationDSL.animators);
        this.animators.add(animatorSet);
    }

    /** addTogether under the name the series toolbar's collect fades call it by. */
    public final void add(Function1<? super AnimationSpec, Unit> function1) {
        addTogether(function1);
    }

    public static final class Starter {
        public final AnimatorBuilder animator;

        public Starter(AnimatorBuilder animator2) {
            Intrinsics.checkNotNullParameter(animator2, "animator");
            this.animator = animator2;
        }

        public final AnimatorBuilder.Starter start() {
            AnimatorBuilder animatorBuilder = this.animator;
            // Cancelling and clearing listeners first keeps a repeated start from stacking
            // callback listeners or overlapping a run still in progress.
            animatorBuilder.animatorSet.cancel();
            animatorBuilder.animatorSet.removeAllListeners();
            if (!(animatorBuilder.onStart == null && animatorBuilder.onEnd == null)) {
                animatorBuilder.animatorSet.addListener(new SequenceCallbackListener(animatorBuilder));
            }
            animatorBuilder.animatorSet.playSequentially(animatorBuilder.animators);
            animatorBuilder.animatorSet.start();
            return this;
        }

        public final AnimatorBuilder.Starter run() {
            return start();
        }
    }
}
