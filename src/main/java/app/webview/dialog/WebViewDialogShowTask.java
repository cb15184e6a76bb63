/*
 * Reads the dialog's params map for a top margin and a rounded-corner choice, then styles the
 * content layout. It then starts a near-instant animation that moves the content down by its own
 * height. ShowAnimationListener continues the sequence from there, and ShowEndListener clears
 * isAnimating at the end. This task sets isAnimating and checks it first, so runs that overlap an
 * earlier one are ignored.
 */
package app.webview.dialog;

import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.LogUtils2;
import app.player.callback.AppUtils;

import com.fenrivel.novel.widget.webview.WebViewDialog;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDialogShowTask implements Runnable {
    public final WebViewDialog dialog;

    public WebViewDialogShowTask(WebViewDialog webViewDialog) {
        this.dialog = webViewDialog;
    }

    @Override
    public final void run() {
        // Returns at once while an earlier show sequence is still animating.
        if (!this.dialog.isAnimating) {
            String str = this.dialog.params.get("marginTop");
            float f = 0.0f;
            if (str != null) {
                try {
                    // A malformed value is logged and leaves f at 0, so the margin becomes 0 dp
                    // and the show still goes ahead.
                    f = Float.parseFloat(str);
                } catch (Throwable th) {
                    LogUtils2.errorLogAlt("WebViewDialog", app.util2.AppUtils.appendErrorMessage(th, app.util2.AppUtils.newBuilderWithText("parse margin top str failed, error msg: ")));
                }
            }
            // Negative margins skip the layout update and keep the layout's existing top margin;
            // e.g. marginTop "24" becomes 24 dp in pixels, while "-5" changes nothing.
            if (f >= 0.0f) {
                LinearLayout linearLayout = this.dialog.contentLayout;
                ViewGroup.LayoutParams layoutParams = linearLayout != null ? linearLayout.getLayoutParams() : null;
                // The margin is applied only when the content's parent uses ConstraintLayout
                // params; otherwise layoutParams2 is null.
                ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    layoutParams2.topMargin = AppUtils.dpToPx(this.dialog.getContext(), f);
                }
                LinearLayout linearLayout2 = this.dialog.contentLayout;
                if (linearLayout2 != null) {
                    linearLayout2.setLayoutParams(layoutParams2);
                }
            }
            // Only the exact string "1" selects the rounded background; a missing key or any other
            // value gives the flat colour.
            if (Intrinsics.areEqual(this.dialog.params.get("needCircleCorner"), "1")) {
                LinearLayout linearLayout3 = this.dialog.contentLayout;
                if (linearLayout3 != null) {
                    linearLayout3.setBackgroundResource(R.drawable.bg_webview_dialog);
                }
            } else {
                LinearLayout linearLayout4 = this.dialog.contentLayout;
                if (linearLayout4 != null) {
                    linearLayout4.setBackgroundResource(R.color.color_F6F6F6);
                }
            }
            // Set before the animators start, so a second run during the animation is rejected by
            // the check at the top.
            this.dialog.isAnimating = true;
            LinearLayout linearLayout5 = this.dialog.contentLayout;
            if (linearLayout5 != null) {
                int height = linearLayout5.getHeight();
                // A height of 0, as happens before layout, keeps the contentHeight stored earlier
                // instead of overwriting it.
                if (height != 0) {
                    this.dialog.contentHeight = height;
                }
            }
            // Move the content down by its height almost instantly; the listener then slides it back in
            ObjectAnimator duration = ObjectAnimator.ofFloat(this.dialog.contentLayout, "translationY", 0.0f, this.dialog.contentHeight);
            duration.setDuration(1);
            duration.start();
            Intrinsics.checkNotNullExpressionValue(duration, "animator1");
            // The listener is attached after start(); when this short move ends it slides the
            // content from contentHeight back to 0.
            duration.addListener(new ShowAnimationListener(this.dialog));
        }
    }
}
