/*
 * Sets one AnimationSpec to turn the captured follow icon from 0 to -90 degrees, a quarter turn
 * counterclockwise, over 200 ms on an ease curve. FollowAnimationSet adds it only when that icon
 * was found, and ResetFollowStateAction sets the rotation back to 0.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotateFollowIconAnimation extends Lambda implements Function1 {
   public final View $view;

   public RotateFollowIconAnimation(View view) {
      super(1);
      this.$view = view;
   }

   /**
    * Casts the receiver to AnimationSpec; a receiver of any other type throws.
    */
   @Override
   public Object invoke(Object receiver) {
      this.invoke((AnimationSpec)receiver);
      return Unit.INSTANCE;
   }

   public final void invoke(AnimationSpec $this$play) {
      View followIcon = this.$view;
      $this$play.setTargets(AppUtilsKt.singletonListOf(followIcon));
      // mask 2: the argument after the values keeps its default
      AnimationSpec.animateRotation($this$play, new float[]{0.0F, -90.0F}, null, 2);
      $this$play.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
      $this$play.duration = 200L;
   }
}
