/*
 * Runs the second stage of the web view dialog's opening animation after the first stage ends. At
 * that point it makes the content opaque and plays a slide from contentHeight up to 0 together
 * with a fade of the mask from alpha 0 to 0.4, using the dialog's duration and interpolator. It
 * then attaches a ShowEndListener, which clears the dialog's isAnimating flag.
 */
package app.webview.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.LinearLayout;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAnimationListener implements Animator.AnimatorListener {
    public final WebViewDialog dialog;

    public ShowAnimationListener(WebViewDialog webViewDialog) {
        this.dialog = webViewDialog;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Alpha is forced to 1 before the slide starts, so the content is fully visible while it
        // moves.
        LinearLayout linearLayout = this.dialog.contentLayout;
        if (linearLayout != null) {
            linearLayout.setAlpha(1.0f);
        }
        // Starts from contentHeight, the offset the first stage moved the content down by, and
        // ends at 0, its resting place.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.dialog.contentLayout, "translationY", this.dialog.contentHeight, (float) 0);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.dialog.maskView, "alpha", (float) 0, 0.4f);
        AnimatorSet animatorSet = new AnimatorSet();
        WebViewDialog webViewDialog = this.dialog;
        animatorSet.setDuration(webViewDialog.animationDuration);
        animatorSet.setInterpolator(webViewDialog.interpolator);
        animatorSet.play(ofFloat).with(ofFloat2);
        animatorSet.start();
        // isAnimating stays true until ShowEndListener runs, so WebViewDialogShowTask ignores
        // repeated show requests until then.
        animatorSet.addListener(new ShowEndListener(webViewDialog));
    }
}
