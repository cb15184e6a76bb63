/*
 * Builds a float ValueAnimator that moves a ViewPager2 on every frame through FakeDragListener.
 * invoke unboxes start, end, duration and the begin-at-start flag, and sets the duration and
 * interpolator. It then attaches the listener together with the pager, the smoothScroll flag, the
 * animator itself and a mutable previousValue holder. The animator is returned without being
 * started.
 */
package app.image;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PagerAnimator extends Lambda<android.animation.Animator> implements Function5<Float, Float, Long, Interpolator, Boolean, android.animation.Animator> {

    public final ViewPager2 pager;
    public final boolean smoothScroll;


    @Override
    public android.animation.Animator invoke(Float startObj, Float endObj, Long durationObj, Interpolator interpolatorObj, Boolean beginAtStartObj) {
        // Unboxed through Number, so a null start, end or duration throws NullPointerException
        // before the interpolator check.
        float startValue = ((Number) startObj).floatValue();
        float endValue = ((Number) endObj).floatValue();
        long duration = ((Number) durationObj).longValue();
        Interpolator interpolator = interpolatorObj;
        boolean beginAtStart = beginAtStartObj;
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        ViewPager2 pager = this.pager;
        boolean smoothScroll = this.smoothScroll;

        animator.setDuration(duration);
        animator.setInterpolator(interpolator);

        // A mutable holder seeded with startValue and handed to FakeDragListener, so the value can
        // be carried between update callbacks.
        Ref.FloatRef previousValue = new Ref.FloatRef();
        previousValue.element = startValue;

        animator.addUpdateListener(new FakeDragListener(startValue, beginAtStart, pager, endValue, animator, smoothScroll, previousValue));

        Intrinsics.checkNotNullExpressionValue(animator, "ofFloat(startValue, endV\u2026          }\n            }");
        return animator;
    }

    /** invoke under the name the referral dialog's guide animation calls. */
    public android.animation.Animator createAnimator(float start, float end, long duration, Interpolator interpolator, boolean beginAtStart) {
        return invoke(start, end, duration, interpolator, beginAtStart);
    }

    /**
     * super(5) declares the arity that Function5 expects.
     */
    public PagerAnimator(ViewPager2 pager, boolean smoothScroll) {
        super(5);
        this.pager = pager;
        this.smoothScroll = smoothScroll;

    }
}
