/*
 * Supplies a new empty Rect each time it is invoked; LightCommonLayout hands the single INSTANCE
 * to a lazy delegate, so each layout makes its Rect once.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RectFactory extends Lambda implements Function0 {
    public static final RectFactory INSTANCE;

    @NonNull
    @Override
    public Object invoke() {
        return new Rect();
    }

    public RectFactory() {
        super(0);
    }

    static {
        RectFactory factory = new RectFactory();
        INSTANCE = factory;
    }
}
