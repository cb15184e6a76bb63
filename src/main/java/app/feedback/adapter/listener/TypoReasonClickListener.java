package app.feedback.adapter.listener;

import android.view.View;

import com.fenrivel.novel.feature.feedback.adapter.TypoReasonAdapter;

import java.util.Arrays;

/**
 * Single-choice toggle of the typo reason at position: a tap on the chosen row clears it, a tap on
 * another row selects that one alone. The rows are then rebound and the listener gets the position.
 */
public final class TypoReasonClickListener implements View.OnClickListener {
    public final TypoReasonAdapter adapter;
    public final int position;

    public TypoReasonClickListener(TypoReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selected[position]) {
            adapter.selected[position] = false;
        } else {
            Arrays.fill(adapter.selected, false);
            adapter.selected[position] = true;
        }
        adapter.notifyDataChanged();
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
