/*
 * Listener for a view's alpha fade. At the start it makes the view visible and sets its alpha:
 * startAlpha for a fade-in, or endAlpha when hideOnEnd is set. At the end it hides the view only
 * for the hideOnEnd case described below. The cancel and repeat callbacks do nothing beyond the
 * null check on their argument.
 */
package app.guide.slide;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlphaFadeListener implements Animator.AnimatorListener {

    public final View view;
    public final boolean hideOnEnd;
    public final float startAlpha;
    public final float endAlpha;

    public AlphaFadeListener(View view, boolean hideOnEnd, float startAlpha, float endAlpha) {
        this.view = view;
        this.hideOnEnd = hideOnEnd;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.setVisibility(View.VISIBLE);
        // When hideOnEnd is true the view is pre-set to endAlpha, not startAlpha, before the
        // animator runs.
        if(!hideOnEnd){
            view.setAlpha(startAlpha);
        }else{
            view.setAlpha(endAlpha);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // Only hide the view when the fade started from fully transparent
        if (hideOnEnd && startAlpha == 0) {
            view.setVisibility(View.GONE);
            // Alpha is put back to endAlpha while the view is GONE, so a later switch to VISIBLE
            // shows it at that value.
            view.setAlpha(endAlpha);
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
