/*
 * Fills one AnimatorBuilder with a crossfade between the two button views. On start both views are
 * shown. The width changes, fades and any icon rotations are then added with addTogether, and on
 * end the state is reset. Both width changes run from $followWidth to $buttonSize.
 * FollowAnimations.animateUnfollow passes the 56 dp size in px as $followWidth.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimatorBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowAnimationSet extends Lambda implements Function1 {
   public final View $followIcon;
   public final View $followedIcon;
   public final View $followedView;
   public final View $followView;
   public final float $followWidth;
   public final float $buttonSize;

   public FollowAnimationSet(View followIcon, View followedIcon, View followedView, View followView, float followWidth, float buttonSize) {
      super(1);
      this.$followIcon = followIcon;
      this.$followedIcon = followedIcon;
      this.$followedView = followedView;
      this.$followView = followView;
      this.$followWidth = followWidth;
      this.$buttonSize = buttonSize;
   }

   @Override
   public Object invoke(Object receiver) {
      this.invoke((AnimatorBuilder)receiver);
      return Unit.INSTANCE;
   }

   public final void invoke(AnimatorBuilder $this$together) {
      $this$together.onStart = new ShowFollowIconsAction(this.$followedView, this.$followView);
      $this$together.addTogether(new TranslateInAnimation(this.$followView, this.$followWidth, this.$buttonSize));
      $this$together.addTogether(new TranslateOutAnimation(this.$followedView, this.$followWidth, this.$buttonSize));
      $this$together.addTogether(new FadeInAnimation2(this.$followView));
      $this$together.addTogether(new FadeOutAnimation2(this.$followedView));
      // Icons come from findViewById and can be null. A missing icon only skips its own rotation
      // here.
      if (this.$followIcon != null) {
         $this$together.addTogether(new RotateFollowIconAnimation(this.$followIcon));
      }

      if (this.$followedIcon != null) {
         $this$together.addTogether(new RotateFollowedIconAnimation(this.$followedIcon));
      }

      // Gets the same views and $followWidth, so the followed view's width returns to the starting
      // width of the change.
      $this$together.onEnd = new ResetFollowStateAction(this.$followView, this.$followedView, this.$followIcon, this.$followedIcon, this.$followWidth);
   }
}
