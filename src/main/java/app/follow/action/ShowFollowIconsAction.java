package app.follow.action;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the animation starts. It makes both views visible so the outgoing
 * and incoming views can crossfade.
 */
public final class ShowFollowIconsAction extends Lambda implements Function0 {
   public final View $followIcon;
   public final View $followedIcon;

   public ShowFollowIconsAction(View followIcon, View followedIcon) {
      super(0);
      this.$followIcon = followIcon;
      this.$followedIcon = followedIcon;
   }

   @Override
   public Object invoke() {
      this.$followIcon.setVisibility(View.VISIBLE);
      this.$followedIcon.setVisibility(View.VISIBLE);
      return Unit.INSTANCE;
   }
}
