/*
 * Sets one AnimationSpec to animate the captured view's width through animateWidth, from $fromY to
 * $toY over 200 ms on an ease curve. FollowAnimationSet applies it to the followed view with the
 * same two ends as the follow view, so both widths move together.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TranslateOutAnimation extends Lambda implements Function1 {
   public final View $view;
   /**
    * Start width in px, used exactly as given. The dp-to-px conversion has already happened in
    * FollowAnimations.
    */
   public final float $fromY;
   public final float $toY;

   public TranslateOutAnimation(View view, float fromY, float toY) {
      super(1);
      this.$view = view;
      this.$fromY = fromY;
      this.$toY = toY;
   }

   @Override
   public Object invoke(Object receiver) {
      this.invoke((AnimationSpec)receiver);
      return Unit.INSTANCE;
   }

   public final void invoke(AnimationSpec $this$play) {
      $this$play.setTargets(AppUtilsKt.singletonListOf(this.$view));
      // mask 2: the argument after the values keeps its default
      AnimationSpec.animateWidth($this$play, new float[]{this.$fromY, this.$toY}, null, 2);
      $this$play.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
      $this$play.duration = 200L;
   }
}
