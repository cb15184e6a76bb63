/*
 * A no-argument Kotlin function that returns a new GradientDrawable on every call. The shared
 * INSTANCE can seed lazy initialisers.
 */
package com.fenrivel.baselib.widget.shape;

import android.graphics.drawable.GradientDrawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradientDrawableFactory extends Lambda implements Function0 {
    public static final GradientDrawableFactory INSTANCE = new GradientDrawableFactory();

    @Override
    public final Object invoke() {
        return new GradientDrawable();
    }

    public GradientDrawableFactory() {
        // The Kotlin Lambda base takes the function's arity, zero for Function0.
        super(0);
    }


}
