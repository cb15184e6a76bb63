package core.app.novel.feature.social.adapter;

import android.view.View;

import com.fenrivel.novel.feature.social.adapter.CommentReportReasonAdapter;

import java.util.Arrays;

/**
 * Single-choice toggle for the reason row at position: a tap on the chosen row clears it,
 * a tap on another row selects that one alone. The listener then gets the tapped position.
 */
public final class ReasonItemClickListener implements View.OnClickListener {
    public final CommentReportReasonAdapter adapter;
    public final int position;

    public ReasonItemClickListener(CommentReportReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedFlags[position]) {
            adapter.selectedFlags[position] = false;
        } else {
            Arrays.fill(adapter.selectedFlags, false);
            adapter.selectedFlags[position] = true;
        }
        adapter.refreshData();
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
