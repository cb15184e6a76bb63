/*
 * A Runnable that starts one animator right away and schedules a second one on the ViewPager2's
 * queue. When run, it starts the given animator, then posts an AnimatorStartRunnable. That
 * runnable later uses the factory to build and start an animator from startValue down to 0 with
 * the given duration and interpolator.
 */
package app.image;

import android.animation.Animator;
import android.view.animation.Interpolator;

import androidx.viewpager2.widget.ViewPager2;

public final class DelayedAnimatorStarter implements Runnable {

	public final Animator animator;

	public final ViewPager2 viewPager;

	public final long startDelay;

	public final long waitDuration;

	public final kotlin.jvm.functions.Function5<Float, Float, Long, Interpolator, Boolean, Animator> animatorFactory;

	public final float startValue;

	public final long duration;

	public final Interpolator interpolator;

	@Override
	public final void run() {
		this.animator.start();
		// The delay is the sum of the two values. For example, startDelay 300 and waitDuration
		// 2000 start the second animation about 2300 ms after this run. The post goes through the
		// pager's own postDelayed, so it runs on the thread that drives that view.
		this.viewPager.postDelayed((Runnable)(new AnimatorStartRunnable(this.animatorFactory, this.startValue, this.duration, this.interpolator)), this.startDelay + this.waitDuration);
	}

	public DelayedAnimatorStarter(Animator animator, ViewPager2 viewPager2,
								  long startDelay, long waitDuration, kotlin.jvm.functions.Function5<? super Float,
			? super Float, ? super Long,? super Interpolator,? super Boolean,? extends Animator> animatorFactory,
								  float startValue, long duration,
								  Interpolator interpolator) {
		this.animator = animator;
		this.viewPager = viewPager2;
		this.startDelay = startDelay;
		this.waitDuration = waitDuration;
		this.animatorFactory = (kotlin.jvm.functions.Function5<Float, Float, Long, Interpolator, Boolean, Animator>)animatorFactory;
		this.startValue = startValue;
		this.duration = duration;
		this.interpolator = interpolator;
	}
}
