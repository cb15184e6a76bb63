/*
 * Starts the follow and unfollow button animations on a pair of views. Each entry point returns at
 * once if either view is null. Otherwise it computes two pixel sizes and looks up the two icon
 * views. It then passes a local Function1 to AppUtils.quickAnimate and starts the result
 * immediately. The follow path adds a FollowTransitionAnimation group, and the unfollow path adds
 * a FollowAnimationSet group.
 */
package app.follow.action;

import android.view.View;

import app.anim.AnimatorBuilder;
import app.player.callback.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import ebooks.reader.mytopia.mine.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FollowAnimations {
   public static final void animateFollow(View followView, View followedView, float followWidth) {
      if (followView != null && followedView != null) {
         // buttonSize is the caller's followWidth run through dpToPx. followWidthPx is the fixed
         // 56 on the next line run through dpToPx.
         final float buttonSize = AppUtils.dpToPx(BaseApplication.getAppContext(), followWidth);
         final float followWidthPx = AppUtils.dpToPx(BaseApplication.getAppContext(), 56.0F);
         // Either icon is null if its id is absent from that view's tree. The groups receive them
         // as found.
         final View followIcon = followView.findViewById(R.id.follow_button_icon);
         final View followedIcon = followedView.findViewById(R.id.followed_button_icon);
         final class FollowQuickAnimation extends Lambda implements Function1 {
            public FollowQuickAnimation() {
               super(1);
            }

            @Override
            public Object invoke(Object receiver) {
               AnimatorBuilder $this$quickAnimate = (AnimatorBuilder)receiver;
               $this$quickAnimate.addGroup(new FollowTransitionAnimation(followIcon, followedIcon, followedView, followView, buttonSize, followWidthPx));
               return Unit.INSTANCE;
            }
         }
         AppUtils.quickAnimate(new FollowQuickAnimation()).start();
      }

   }

   public static final void animateUnfollow(View followView, View followedView, float followWidth) {
      if (followView != null && followedView != null) {
         final float buttonSize = AppUtils.dpToPx(BaseApplication.getAppContext(), followWidth);
         final float followWidthPx = AppUtils.dpToPx(BaseApplication.getAppContext(), 56.0F);
         final View followIcon = followView.findViewById(R.id.follow_button_icon);
         final View followedIcon = followedView.findViewById(R.id.followed_button_icon);
         final class UnfollowQuickAnimation extends Lambda implements Function1 {
            public UnfollowQuickAnimation() {
               super(1);
            }

            @Override
            public Object invoke(Object receiver) {
               AnimatorBuilder $this$quickAnimate = (AnimatorBuilder)receiver;
               // Here followWidthPx comes before buttonSize and fills the set's $followWidth, with
               // buttonSize filling its $buttonSize. Both widths therefore animate from the 56 dp
               // size to the caller's width.
               $this$quickAnimate.addGroup(new FollowAnimationSet(followIcon, followedIcon, followedView, followView, followWidthPx, buttonSize));
               return Unit.INSTANCE;
            }
         }
         AppUtils.quickAnimate(new UnfollowQuickAnimation()).start();
      }

   }
}
