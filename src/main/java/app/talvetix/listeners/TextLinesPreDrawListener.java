/*
 * Measures a text view once it has been laid out and then sets the line limit of the holder's info
 * view.
 */
package app.talvetix.listeners;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder;

/**
 * Gives the info text two lines when the watched text fits on one line, otherwise one.
 */
public final class TextLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final TextView textView;

    public final InfiniteDoubleColumnsHolder.DoubleColumnsAdapter.ViewHolder holder;


    public TextLinesPreDrawListener(TextView textView, InfiniteDoubleColumnsHolder.DoubleColumnsAdapter.ViewHolder viewHolder) {
        this.textView = textView;
        this.holder = viewHolder;
    }

    @Override
    public boolean onPreDraw() {
        // The line count is only reliable after layout, which is why this runs in a pre-draw pass.
        // Example: one or zero lines gives the info view 2 lines, and 3 lines gives it 1.
        if (this.textView.getLineCount() <= 1) {
            if (holder.infoView != null) {
                holder.infoView.setMaxLines(2);
            }
        } else {
            if (holder.infoView != null) {
                holder.infoView.setMaxLines(1);
            }
        }
        // The listener removes itself so the check runs once per registration. The observer is
        // null-checked before removal.
        ViewTreeObserver viewTreeObserver = this.textView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        // Returning true lets the measured frame draw.
        return true;
    }
}
