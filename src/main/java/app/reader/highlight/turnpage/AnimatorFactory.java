package app.reader.highlight.turnpage;

import android.animation.ValueAnimator;

import z.x.b.Function0;
import z.x.c.Lambda;

public final class AnimatorFactory extends Lambda implements Function0<ValueAnimator> {
    public static final AnimatorFactory INSTANCE = new AnimatorFactory();

    public AnimatorFactory() {
        super(0);
    }

    @Override
    public final ValueAnimator invoke() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.setRepeatCount(-1);
        return valueAnimator;
    }
}
