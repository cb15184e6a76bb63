/*
 * A deferred step that builds an animator through the supplied five-argument factory and starts it
 * at once. The factory gets startValue as the from-value, 0 as the to-value, the duration, the
 * interpolator and TRUE. What that final flag means is up to the factory.
 */
package app.image;

import android.animation.Animator;
import android.view.animation.Interpolator;

public final class AnimatorStartRunnable implements Runnable {

	public final kotlin.jvm.functions.Function5<Float, Float, Long, Interpolator, Boolean, Animator> animatorFactory;

	public final float startValue;

	public final long duration;

	public final Interpolator interpolator;

	@Override
	public final void run() {
		this.animatorFactory.invoke(this.startValue, 0.0F, this.duration, this.interpolator, Boolean.TRUE).start();
	}

	public AnimatorStartRunnable(kotlin.jvm.functions.Function5<? super Float,? super Float,? super Long,? super Interpolator,? super Boolean,? extends Animator> animatorFactory,
								 float startValue, long duration,
								 Interpolator interpolator) {
		// The cast drops the wildcards and is unchecked. It holds because the function only takes
		// these arguments in and hands an Animator out.
		this.animatorFactory = (kotlin.jvm.functions.Function5<Float, Float, Long, Interpolator, Boolean, Animator>)animatorFactory;
		this.startValue = startValue;
		this.duration = duration;
		this.interpolator = interpolator;
	}
}
