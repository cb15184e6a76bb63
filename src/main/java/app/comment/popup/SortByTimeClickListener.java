/*
 * Handles a click on the sort-by-time row, mirroring the likes handler. It hides the likes check,
 * shows the time check, bolds the time label, sends sort type 2 to the sort listener, and
 * dismisses the popup. The popup's views keep this styling, so the time option still looks
 * selected when the same popup is shown again.
 */
package app.comment.popup;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SortByTimeClickListener implements View.OnClickListener {
    public final BookCommentSortPopupWindow sortPopup;

    @Override
    public final void onClick(View it) {
        ImageView likeHookIcon = this.sortPopup.likeHookIcon;
        if (likeHookIcon != null) {
            // INVISIBLE rather than GONE keeps the like check's space, so the rows stay
            // aligned between choices.
            likeHookIcon.setVisibility(View.INVISIBLE);
        }

        ImageView timeHookIcon = this.sortPopup.timeHookIcon;
        if (timeHookIcon != null) {
            timeHookIcon.setVisibility(View.VISIBLE);
        }

        TextView likeText = this.sortPopup.likeText;
        if (likeText != null) {
            likeText.setTypeface(Typeface.DEFAULT);
        }

        TextView timeText = this.sortPopup.timeText;
        if (timeText != null) {
            timeText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        BookCommentSortPopupWindow.SortListener sortListener = this.sortPopup.sortListener;
        if (sortListener != null) {
            // 2 means sort by time, as opposed to 1 for likes. If no sortListener is set, the row
            // is still restyled and the popup still closes.
            sortListener.onSortSelected(2);
        }

        this.sortPopup.dismiss();
    }

    public SortByTimeClickListener(BookCommentSortPopupWindow sortPopup) {
        this.sortPopup = sortPopup;
    }
}
