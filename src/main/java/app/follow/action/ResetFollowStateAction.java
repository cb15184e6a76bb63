/*
 * Runs as the end callback of FollowAnimationSet and puts both views into a resting state. The
 * follow view is shown and the followed view is hidden at full alpha with width $followWidth. Both
 * icons return to rotation 0, which undoes the -90 degree turns.
 */
package app.follow.action;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetFollowStateAction extends Lambda implements Function0 {
   public final View $followView;
   public final View $followedView;
   public final View $followIcon;
   public final View $followedIcon;
   public final float $followWidth;

   public ResetFollowStateAction(View followView, View followedView, View followIcon, View followedIcon, float followWidth) {
      super(0);
      this.$followView = followView;
      this.$followedView = followedView;
      this.$followIcon = followIcon;
      this.$followedIcon = followedIcon;
      this.$followWidth = followWidth;
   }

   @Override
   public Object invoke() {
      this.$followView.setVisibility(View.VISIBLE);
      // INVISIBLE keeps the view's layout space. Alpha goes back to 1 because the
      // fade-out left it at 0.
      this.$followedView.setVisibility(View.INVISIBLE);
      this.$followedView.setAlpha(1.0F);
      ViewGroup.LayoutParams layoutParams = this.$followedView.getLayoutParams();
      ViewGroup.LayoutParams params;
      // getLayoutParams is typed as ViewGroup.LayoutParams, so this check only filters out null,
      // as for a view that has no params yet.
      if (layoutParams instanceof ViewGroup.LayoutParams) {
         params = layoutParams;
      } else {
         params = null;
      }

      if (params != null) {
         // The cast truncates the value, so 147.9 px becomes 147.
         params.width = (int)this.$followWidth;
      }

      this.$followIcon.setRotation(0.0F);
      this.$followedIcon.setRotation(0.0F);
      return Unit.INSTANCE;
   }
}
