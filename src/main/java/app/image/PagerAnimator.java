package app.image;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * A Kotlin Function5 that builds a ValueAnimator from start to end over the given duration, but
 * does not start it. Each frame goes to PagerDragUpdateListener.
 */
public final class PagerAnimator extends Lambda implements Function5 {

    public final ViewPager2 pager;
    public final boolean smoothScroll;


    @Override
    public Object invoke(Object startObj, Object endObj, Object durationObj, Object interpolatorObj, Object beginAtStartObj) {
        float startValue = ((Number) startObj).floatValue();
        float endValue = ((Number) endObj).floatValue();
        long duration = ((Number) durationObj).longValue();
        Interpolator interpolator = (Interpolator) interpolatorObj;
        // Unboxing throws if any argument is null or of the wrong type.
        boolean beginAtStart = (Boolean) beginAtStartObj;
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        ViewPager2 pager = this.pager;
        boolean smoothScroll = this.smoothScroll;

        animator.setDuration(duration);
        animator.setInterpolator(interpolator);

        // Mutable state shared with the update listener, seeded with startValue.
        Ref.FloatRef previousValue = new Ref.FloatRef();
        previousValue.element = startValue;

        animator.addUpdateListener(new PagerDragUpdateListener(startValue, beginAtStart, pager, endValue, animator, smoothScroll, previousValue));

        Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(startValue, endV\u2026          }\n            }");
        return animator;
    }

    public PagerAnimator(ViewPager2 pager, boolean smoothScroll) {
        super(5);
        this.pager = pager;
        this.smoothScroll = smoothScroll;

    }
}
