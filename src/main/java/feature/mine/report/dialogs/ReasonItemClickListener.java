/*
 * Click handler for one row of the report reason list, bound to its adapter and position. It makes
 * the list single-choice. Tapping the selected row clears it and reports 0 to the adapter's
 * reasonClickListener. Tapping another row selects only that row and reports 1. Either way the
 * adapter then refreshes its rows.
 */
package feature.mine.report.dialogs;

import android.view.View;

import com.fenrivel.novel.feature.mine.profile.customview.CommentReportReasonAdapter;

import java.util.Arrays;

public final class ReasonItemClickListener implements View.OnClickListener {
    public final CommentReportReasonAdapter adapter;
    public final int position;
    public ReasonItemClickListener(CommentReportReasonAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.selected[this.position]) {
            this.adapter.selected[this.position] = false;
            CommentReportReasonAdapter.OnReasonClickListener listener = this.adapter.reasonClickListener;
            if (listener != null) {
                listener.onReasonClick(0);
            }

        } else {
            // Clearing every flag first keeps at most one true; for example, with row 2 selected,
            // tapping row 4 leaves only index 4 set.
            Arrays.fill(this.adapter.selected, false);
            this.adapter.selected[this.position] = true;
            CommentReportReasonAdapter.OnReasonClickListener adapterClickListener = this.adapter.reasonClickListener;
            if (adapterClickListener != null) {
                adapterClickListener.onReasonClick(1);
            }

        }
        this.adapter.refreshItems();
    }
}
