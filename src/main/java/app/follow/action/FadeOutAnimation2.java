/*
 * Sets one AnimationSpec to fade the captured view out, alpha 1 to 0 over 100 ms, on the same ease
 * curve as the fade-in. FollowAnimationSet pairs it with the fade-in on the other view.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimationSpec;
import app.anim.CubicBezierInterpolator;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FadeOutAnimation2 extends Lambda implements Function1 {
   public final View $view;

   public FadeOutAnimation2(View view) {
      super(1);
      this.$view = view;
   }

   @Override
   public Object invoke(Object receiver) {
      this.invoke((AnimationSpec)receiver);
      return Unit.INSTANCE;
   }

   public final void invoke(AnimationSpec $this$play) {
      $this$play.setTargets(AppUtilsKt.singletonListOf(this.$view));
      // mask 2: the argument after the values keeps its default
      AnimationSpec.animateAlpha($this$play, new float[]{1.0F, 0.0F}, null, 2);
      $this$play.interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
      // Half the 200 ms of the other parts, so this view is fully transparent halfway through the
      // width change.
      $this$play.duration = 100L;
   }
}
