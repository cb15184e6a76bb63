/*
 * Toggles one reason row in a single-choice list. Tapping the selected row clears it and reports
 * 0. Tapping another row clears all flags, marks this row and reports 1. Either way, the adapter
 * then refreshes its items.
 */
package app.feedback.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.feedback.FeedbackReportReasonAdapter;

import java.util.Arrays;

public class ReasonItemClickListener implements View.OnClickListener {

    public final FeedbackReportReasonAdapter adapter;
    public final int position;

    public ReasonItemClickListener(FeedbackReportReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        if (adapter.selected[position]) {
            adapter.selected[position] = false;
            if (adapter.listener != null) {
                adapter.listener.onReasonClicked(0);
            }
        } else {
            // Clearing the whole array first keeps at most one entry true, so the count passed on
            // can only be 0 or 1.
            Arrays.fill(adapter.selected, false);
            adapter.selected[position] = true;
            if (adapter.listener != null) {
                adapter.listener.onReasonClicked(1);
            }
        }
        adapter.refreshItems();
    }
}
