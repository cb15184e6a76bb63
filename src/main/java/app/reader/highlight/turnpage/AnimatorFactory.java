/*
 * Supplies, as a Kotlin zero-argument function, a new ValueAnimator that runs from 0 to 1; the
 * shared INSTANCE serves as a lazy initializer.
 */
package app.reader.highlight.turnpage;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimatorFactory extends Lambda<ValueAnimator> implements Function0<ValueAnimator> {
    public static final AnimatorFactory INSTANCE = new AnimatorFactory();

    public AnimatorFactory() {
        super(0);
    }

    @Override
    public final ValueAnimator invoke() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        // -1 equals ValueAnimator.INFINITE, so the animator repeats until it is cancelled.
        valueAnimator.setRepeatCount(-1);
        return valueAnimator;
    }
}
