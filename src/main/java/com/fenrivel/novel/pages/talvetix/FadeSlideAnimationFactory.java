/*
 * Builds the fade-and-slide animation that the search-options fragment plays on its tab icon strip
 * when the app bar reaches offset state 1.
 */
package com.fenrivel.novel.pages.talvetix;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import app.anim.CubicBezierInterpolator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FadeSlideAnimationFactory extends Lambda implements Function0 {
    public static final FadeSlideAnimationFactory INSTANCE = new FadeSlideAnimationFactory();

    public FadeSlideAnimationFactory() {
        super(0);
    }

    @Override
    public final AnimationSet invoke() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(0.0F, 1.0F));
        // Type 1 is relative to the view's own size: it slides from one width to the right back to
        // rest with no vertical motion, while alpha rises from 0 to 1 over 350 ms.
        set.addAnimation(new TranslateAnimation(1, 1.0F, 1, 0.0F, 1, 0.0F, 1, 0.0F));
        set.setStartTime(300L);
        set.setDuration(350L);
        set.setInterpolator(new CubicBezierInterpolator(0.34, 0.69, 0.25, 1.0));
        return set;
    }
}
