/*
 * Sets one AnimationSpec to fade the captured view in, alpha 0 to 1 over 200 ms on an ease curve.
 * FollowAnimationSet adds an instance with addTogether so it plays alongside the other parts.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FadeInAnimation2 extends Lambda implements Function1 {
   public final View $view;

   public FadeInAnimation2(View view) {
      super(1);
      this.$view = view;
   }

   /**
    * Casts the receiver to AnimationSpec, so a receiver of any other type throws
    * ClassCastException.
    */
   @Override
   public Object invoke(Object receiver) {
      this.invoke((AnimationSpec)receiver);
      return Unit.INSTANCE;
   }

   public final void invoke(AnimationSpec $this$play) {
      $this$play.setTargets(AppUtilsKt.singletonListOf(this.$view));
      // mask 2: the argument after the values keeps its default
      AnimationSpec.animateAlpha($this$play, new float[]{0.0F, 1.0F}, null, 2);
      // These control points are the standard ease curve: a quick start and a gentle finish.
      $this$play.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
      $this$play.duration = 200L;
   }
}
