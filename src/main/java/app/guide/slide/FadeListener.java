/*
 * Listener for a view's alpha fade. A fade-in starts from alpha 0 and a fade-out from alpha 1. A
 * fade-out then ends with the view GONE and its alpha back at 1. The cancel and repeat callbacks
 * do nothing beyond the null check on their argument.
 */
package app.guide.slide;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FadeListener implements Animator.AnimatorListener {

    public final View view;
    public final boolean hideOnEnd;

    public FadeListener(View view, boolean hideOnEnd) {
        this.view = view;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.setVisibility(View.VISIBLE);
        if(!hideOnEnd){
            view.setAlpha(0f);
        }else{
            view.setAlpha(1f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        if (hideOnEnd) {
            view.setVisibility(View.GONE);
            // Restoring alpha 1 after hiding means a later visibility change alone shows the view
            // fully opaque.
            view.setAlpha(1f);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }


    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
