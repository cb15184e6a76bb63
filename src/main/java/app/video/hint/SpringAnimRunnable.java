/*
 * Starts the swipe-hint spring when run. It first calls the before-start callback, then springs
 * the video view's Y from 0 up to minus the slide distance. Each frame goes to an
 * AnimationUpdateListener, and the end callback is called once the spring stops.
 */
package app.video.hint;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpringAnimRunnable implements Runnable {
    public final Function0<Unit> beforeStart;
    public final VideoSwipeHint guideHolder;
    public final Function0<Unit> onEnd;

    public SpringAnimRunnable(Function0<Unit> beforeStart, VideoSwipeHint guideHolder, Function0<Unit> onEnd) {
        this.beforeStart = beforeStart;
        this.guideHolder = guideHolder;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        this.beforeStart.invoke();
        float distance = -this.guideHolder.slideDistance;
        SpringAnimation animation = new SpringAnimation(this.guideHolder.videoView, DynamicAnimation.Y, distance);
        VideoSwipeHint guideHolder2 = this.guideHolder;
        Function0<Unit> onEnd2 = this.onEnd;
        animation.getSpring().setStiffness(312.0f);
        // A damping ratio below 1 lets the view overshoot the target and settle back, and the
        // update listener's alpha cap absorbs that overshoot.
        animation.getSpring().setDampingRatio(0.5f);
        animation.setStartVelocity(0.0f);
        // The start value is set to 0 rather than taken from the view's current Y, so every run
        // begins from the same position.
        animation.setStartValue(0.0f);
        animation.addUpdateListener(new AnimationUpdateListener(distance, guideHolder2));
        animation.addEndListener(new AnimationEndListener(onEnd2));
        animation.start();
    }
}
