/*
 * Handles a click on the sort-by-likes row. It shows the likes check, hides the time check, bolds
 * the likes label, sends sort type 1 to the sort listener, and dismisses the popup. The styling
 * stays on the popup's views, so the popup shows the same selection the next time it opens.
 */
package app.comment.popup;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SortByLikeClickListener implements View.OnClickListener {
    public final BookCommentSortPopupWindow sortPopup;

    @Override
    public final void onClick(View it) {
        ImageView likeHookIcon = this.sortPopup.likeHookIcon;
        if (likeHookIcon != null) {
            likeHookIcon.setVisibility(View.VISIBLE);
        }

        ImageView timeHookIcon = this.sortPopup.timeHookIcon;
        if (timeHookIcon != null) {
            // INVISIBLE rather than GONE keeps the other check's space, so the rows do not
            // shift when the choice changes.
            timeHookIcon.setVisibility(View.INVISIBLE);
        }

        TextView likeText = this.sortPopup.likeText;
        if (likeText != null) {
            likeText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        TextView timeText = this.sortPopup.timeText;
        if (timeText != null) {
            timeText.setTypeface(Typeface.DEFAULT);
        }

        BookCommentSortPopupWindow.SortListener sortListener = this.sortPopup.sortListener;
        if (sortListener != null) {
            // 1 means sort by likes; SortByTimeClickListener sends 2. The listener is called
            // before dismiss, and nothing is sent if sortListener is null.
            sortListener.onSortSelected(1);
        }

        this.sortPopup.dismiss();
    }

    public SortByLikeClickListener(BookCommentSortPopupWindow sortPopup) {
        this.sortPopup = sortPopup;
    }
}
