/*
 * Acts only when an animation ends, setting the corner radii of a RoundImageView through its
 * roundCornerHelper. ChatBotAnimationTask attaches it to the width-collapse animator, so the
 * avatar's corners change once the entrance text has shrunk.
 */
package app.talvetix.discover;

import android.animation.Animator;

import app.player.callback.AppUtils;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.roundCorners.RoundImageView;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarAnimatorListener implements Animator.AnimatorListener {
    public final RoundImageView view;

    public AvatarAnimatorListener(RoundImageView roundImageView) {
        this.view = roundImageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Sets the first two radii to 0 and the last two to the pixel value AppUtils.dpToPx
        // returns for 12. Android also calls onAnimationEnd after a cancel, so the radii change
        // even when the collapse is cut short.
        this.view.roundCornerHelper.setCornerRadius(0.0f, 0.0f, (float) AppUtils.dpToPx(BaseApplication.getAppContext(), 12), (float) AppUtils.dpToPx(BaseApplication.getAppContext(), 12));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
