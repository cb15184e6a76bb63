/*
 * Shows or hides a view with a given animation, recording "enter" or "exit" in a view tag.
 * hideWithAnimation uses that tag to avoid restarting an exit that is already running. A null view
 * is ignored by both methods, while a null animation throws.
 */
package app.bookdetail.helper;

import android.view.View;
import android.view.animation.Animation;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewVisibilityAnimator {

    public final void showWithAnimation(View view, Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // A view that is already visible is left alone, so its running animation is not restarted.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.clearAnimation();
            view.startAnimation(animation);
            view.setTag(R.id.bookdetail_swipe_to_top_anim_tag, "enter");
        }
    }

    public final void hideWithAnimation(View view, Animation animation, boolean invisible) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (view != null) {
            // Skip when the exit animation is already running
            boolean isTargetAnim = Intrinsics.areEqual(view.getTag(R.id.bookdetail_swipe_to_top_anim_tag), "exit") && animation.hasStarted();
            if (view.getVisibility() == View.VISIBLE && !isTargetAnim) {
                view.clearAnimation();
                // Visibility changes before the animation starts, so the view's final state is set
                // even if the animation is cut short. With invisible, the view keeps its layout
                // space; otherwise it is GONE.
                view.setVisibility(invisible ? View.INVISIBLE : View.GONE);
                view.startAnimation(animation);
                view.setTag(R.id.bookdetail_swipe_to_top_anim_tag, "exit");
            }
        }
    }
}
