/*
 * Receives reason picks from the TypoReasonAdapter list, sets the FeedbackMoreDialog's hasContent
 * flag and refreshes the submit background.
 */
package app.feedback.listeners;

import com.fenrivel.novel.feature.feedback.adapter.TypoReasonAdapter;
import com.fenrivel.novel.feature.feedback.dialog.FeedbackMoreDialog;

public final class TypoReasonSelectListener implements TypoReasonAdapter.TypoReasonItemClickListener {

    public final FeedbackMoreDialog $dialog;

    public TypoReasonSelectListener(FeedbackMoreDialog $dialog) {
        this.$dialog = $dialog;
    }

    @Override
    public final void onItemClick(int position) {
        // Position 0 counts as no reason: position 0 gives false, 2 gives true.
        $dialog.hasContent = position > 0;
        FeedbackMoreDialog.updateSubmitBackground($dialog);
    }
}
