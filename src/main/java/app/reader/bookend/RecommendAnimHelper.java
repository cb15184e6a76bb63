/*
 * Shows or hides a view with a given animation, recording the last direction as an enter or exit
 * tag on the view so that a running exit is not restarted.
 */
package app.reader.bookend;

import android.view.View;
import android.view.animation.Animation;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendAnimHelper {
    public final void showWithAnimation(View targetView, Animation animation) {
        // Only a GONE view is shown; an INVISIBLE one is
        // left alone.
        if (targetView != null && targetView.getVisibility() == View.GONE) {
            targetView.setVisibility(View.VISIBLE);
            targetView.clearAnimation();
            targetView.startAnimation(animation);
            targetView.setTag(R.id.bookdend_recommend_go_discover_anim_tag, "enter");
        }

    }

    public final void hideWithAnimation(View targetView, Animation animation) {
        if (targetView != null) {
            // A hide is skipped when the last tag is exit and the passed animation has already
            // started, so repeated calls do not restart the exit animation.
            boolean isExiting = Intrinsics.areEqual(targetView.getTag(R.id.bookdend_recommend_go_discover_anim_tag), "exit") && animation.hasStarted();
            if (targetView.getVisibility() == View.VISIBLE && !isExiting) {
                targetView.clearAnimation();
                targetView.setVisibility(View.GONE);
                targetView.startAnimation(animation);
                targetView.setTag(R.id.bookdend_recommend_go_discover_anim_tag, "exit");
            }
        }

    }
}
