/*
 * One listener is made for each row; it holds the adapter, whose shared selected array it flips
 * and counts, and the view holder, whose row it restyles. No limit is placed on how many reasons
 * may be chosen at once.
 */
package app.feedback.adapter.listener;

import android.view.View;

import com.fenrivel.novel.feature.feedback.adapter.DislikeReasonAdapter;

import ebooks.reader.mytopia.R;

/**
 * Toggles the dislike reason at position (several may be chosen), restyles its row at once and
 * tells the adapter's listener how many reasons are now chosen.
 */
public final class DislikeReasonClickListener implements View.OnClickListener {
    public final DislikeReasonAdapter adapter;
    public final int position;
    public final DislikeReasonAdapter.ViewHolder holder;

    public DislikeReasonClickListener(DislikeReasonAdapter adapter, int position, DislikeReasonAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped in place in the adapter's array. The position must lie within that
        // array, or the access throws.
        boolean selected = !adapter.selected[position];
        adapter.selected[position] = selected;
        holder.itemLayout.setBackgroundResource(selected ? R.drawable.bg_feedback_reason_item_on : R.drawable.bg_feedback_reason_item_off);
        holder.reasonText.setTextColor(adapter.context.getResources().getColor(selected ? R.color.color_main : R.color.color_000000));
        // The count is taken after the flip and over the whole array, so it already includes this
        // click. With rows [true, false, true] and a tap on row 1, the count is 3.
        int selectCount = 0;
        for (boolean chosen : adapter.selected) {
            selectCount += chosen ? 1 : 0;
        }
        // With no listener set, the toggle and the restyle still happen, and only the count goes
        // unreported.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(selectCount);
        }
    }
}
