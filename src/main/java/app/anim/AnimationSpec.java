/*
 * Collects Android animators for a list of target views so that a builder can play them together
 * as one AnimatorSet. A caller sets targets, duration, interpolator and an optional start
 * callback, then calls the animate methods, and each of those appends animators to the shared
 * animators list. AnimatorBuilder.addTogether later reads duration, interpolator, onStart and
 * animators, and configures animatorSet from them. Targets must be set before the animate calls,
 * because each call walks the list as it stands at that moment.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationSpec {
    /**
     * Configured and played by AnimatorBuilder.addTogether, not by this class.
     */
    public final AnimatorSet animatorSet = new AnimatorSet();
    public final ArrayList<Animator> animators = new ArrayList<>();
    /**
     * Starts empty. With no targets, animateProperty adds nothing, while animateWidth adds one
     * animator bound to no view.
     */
    public List<? extends View> targets = new ArrayList();
    /**
     * In milliseconds; addTogether copies it onto animatorSet.
     */
    public long duration = 300;
    public TimeInterpolator interpolator;
    public Function0<Unit> onStart;

    /**
     * Adds one ObjectAnimator per target view, each running the property over its own copy of
     * values and played once. The update listener is attached only when onUpdate is non-null.
     */
    public final void animateProperty(Property<View, Float> property, float[] values, Function1<Object, Unit> onUpdate) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(values, "values");
        Iterator<? extends View> it = targets.iterator();
        while (it.hasNext()) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(it.next(), property, Arrays.copyOf(values, values.length));
            animator.setRepeatCount(0);
            if (onUpdate != null) {
                animator.addUpdateListener(new ValueUpdateListener(onUpdate));
            }
            this.animators.add(animator);
        }
    }

    /**
     * Animates View.ALPHA on every current target with a copy of values and attaches no update
     * listener.
     */
    public static void animateAlpha$default(AnimationSpec animationSpec, float[] values, Function1 onUpdate, int mask) {
        int i2 = mask & 2;
        Intrinsics.checkNotNullParameter(values, "values");
        Property<View, Float> property = View.ALPHA;
        Intrinsics.checkNotNullExpressionValue(property, "ALPHA");
        animationSpec.animateProperty(property, Arrays.copyOf(values, values.length), null);
    }

    public static void animateRotation$default(AnimationSpec animationSpec, float[] values, Function1 onUpdate, int mask) {
        int i2 = mask & 2;
        Intrinsics.checkNotNullParameter(values, "values");
        Property<View, Float> property = View.ROTATION;
        Intrinsics.checkNotNullExpressionValue(property, "ROTATION");
        animationSpec.animateProperty(property, Arrays.copyOf(values, values.length), null);
    }

    /**
     * Drives layout width instead of a view property, through a WidthUpdateLambda created without
     * a callback.
     */
    public static void animateWidth$default(AnimationSpec animationSpec, float[] values, Function1 function1, int mask) {
        int i2 = mask & 2;
        Intrinsics.checkNotNullParameter(values, "values");
        float[] valuesCopy = Arrays.copyOf(values, values.length);
        WidthUpdateLambda onUpdate = new WidthUpdateLambda(null);
        Intrinsics.checkNotNullParameter(valuesCopy, "values");
        Intrinsics.checkNotNullParameter(onUpdate, "onUpdate");
        // With no targets, a single ValueAnimator over the values is added and the method returns.
        // Otherwise the loop below adds one animator per target, each with a listener built from
        // the lambda and that target.
        if (animationSpec.targets.isEmpty()) {
            ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(valuesCopy, valuesCopy.length));
            animator.addUpdateListener(new FloatUpdateListener(onUpdate));
            animationSpec.animators.add(animator);
            return;
        }
        for (View target : animationSpec.targets) {
            ValueAnimator animator = ValueAnimator.ofFloat(Arrays.copyOf(valuesCopy, valuesCopy.length));
            animator.addUpdateListener(new ViewFloatUpdateListener(onUpdate, target));
            animationSpec.animators.add(animator);
        }
    }

    /**
     * Replaces the list by reference; animators already added keep the targets they were built
     * with.
     */
    public final void setTargets(List<? extends View> targets) {
        Intrinsics.checkNotNullParameter(targets, "<set-?>");
        this.targets = targets;
    }

    public static void animateAlpha(AnimationSpec animationSpec, float[] values, Function1 onUpdate, int mask) {
        animateAlpha$default(animationSpec, values, onUpdate, mask);
    }

    public static void animateRotation(AnimationSpec animationSpec, float[] values, Function1 onUpdate, int mask) {
        animateRotation$default(animationSpec, values, onUpdate, mask);
    }

    public static void animateWidth(AnimationSpec animationSpec, float[] values, Function1 onUpdate, int mask) {
        animateWidth$default(animationSpec, values, onUpdate, mask);
    }
}
