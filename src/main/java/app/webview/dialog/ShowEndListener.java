/*
 * Ends the web view dialog's opening sequence by clearing its isAnimating flag when the final
 * slide-in animation completes; the other callbacks only check that the animator is non-null.
 */
package app.webview.dialog;

import android.animation.Animator;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ShowEndListener implements Animator.AnimatorListener {
    public final WebViewDialog dialog;

    public ShowEndListener(WebViewDialog webViewDialog) {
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
        // Clearing the flag lets WebViewDialogShowTask run again, since it does nothing while the
        // flag is true.
        this.dialog.isAnimating = false;
    }
}
