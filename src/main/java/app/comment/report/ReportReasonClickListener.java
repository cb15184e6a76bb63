/*
 * Toggles single selection of a report reason in the adapter's selected array: tapping the chosen
 * reason clears it and signals 0, tapping another clears all and selects it, signalling 1. The
 * list is refreshed in both cases, even with no reason listener set.
 */
package app.comment.report;

import android.view.View;

import com.fenrivel.novel.feature.social.comment.adapter.CommentReportReasonAdapter;

import java.util.Arrays;

public class ReportReasonClickListener implements View.OnClickListener {
    public final CommentReportReasonAdapter adapter;
    public final int position;

    public ReportReasonClickListener(CommentReportReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selected[position]) {
            adapter.selected[position] = false;
            if (adapter.reasonListener != null) {
                adapter.reasonListener.onReasonSelected(0);
            }
        } else {
            // Clearing the whole array keeps at most one reason selected, e.g. picking index 2
            // after 0 leaves only index 2 true.
            Arrays.fill(adapter.selected, false);
            adapter.selected[position] = true;
            if (adapter.reasonListener != null) {
                adapter.reasonListener.onReasonSelected(1);
            }
        }
        adapter.refreshItems();
    }
}
