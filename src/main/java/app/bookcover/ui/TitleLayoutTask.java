/*
 * A Runnable that checks how many lines a title TextView took, has the cover view re-apply its
 * label when the title wrapped, and then pins the title to one line. The title string is read
 * through the shared reference only when run, so a later assignment to that reference is seen.
 */
package app.bookcover.ui;

import android.widget.TextView;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Re-applies the label layout when the title wraps, then forces the title onto a single line.
 */
public final class TitleLayoutTask implements Runnable {
    public final ObjectRef<String> titleRef;
    public final TextView titleView;
    public final BookCoverView coverView;

    public TitleLayoutTask(TextView titleView, BookCoverView coverView, ObjectRef<String> titleRef) {
        this.titleRef  = titleRef;
        this.titleView = titleView;
        this.coverView = coverView;
    }

    @Override
    public final void run() {
        TextView view = titleView;
        String title = titleRef.element;
        // getLineCount reflects the last layout and is 0 before any layout, in which case no
        // re-apply happens.
        if ((view.getLineCount() > 1)) {
            BookCoverView.applyLabelNumber(coverView, title, view);
        }
        // This comes after the check, since single-line mode would leave only one line to count.
        view.setSingleLine(true);
    }
}
