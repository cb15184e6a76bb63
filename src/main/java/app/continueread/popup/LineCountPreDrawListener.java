/*
 * Sizes a title TextView once its line count is known, then unregisters itself. Registered on the
 * view tree, it runs just before the next draw, picks a one-line or two-line height in dp and
 * applies it.
 */
package app.continueread.popup;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.util2.AppUtils;

import com.fenrivel.novel.feature.continueread.view.ContinueReadSheetDialog;

public final class LineCountPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final TextView textView;
    public final ContinueReadSheetDialog dialog;

    public LineCountPreDrawListener(TextView textView, ContinueReadSheetDialog continueReadSheetDialog) {
        this.textView = textView;
        this.dialog = continueReadSheetDialog;
    }

    @Override
    public boolean onPreDraw() {
        float f;
        ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
        // A count of 0 or 1 gets 18dp; two or more lines get 36dp.
        if (this.textView.getLineCount() <= 1) {
            f = 18.0f;
        } else {
            f = 36.0f;
        }
        layoutParams.height = AppUtils.dpToPx(this.dialog.getContext(), f);
        this.textView.setLayoutParams(layoutParams);
        ViewTreeObserver viewTreeObserver = this.textView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing itself makes the resize happen only once; returning true lets the pending
            // draw go ahead.
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        return true;
    }
}
