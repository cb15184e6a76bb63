package app.feedback.adapter.listener;

import android.view.View;

import com.fenrivel.novel.feature.feedback.adapter.AudioPlayerReasonAdapter;

import ebooks.reader.mytopia.R;

/**
 * Multi-choice toggle of the audio player reason at position: a chosen row is cleared, another row
 * is chosen while fewer than maxSelectCount are. The row is restyled here (the adapter's binding
 * does not), and the listener gets the number of chosen reasons.
 */
public final class AudioPlayerReasonClickListener implements View.OnClickListener {
    public final AudioPlayerReasonAdapter adapter;
    public final int position;
    public final AudioPlayerReasonAdapter.ViewHolder holder;

    public AudioPlayerReasonClickListener(AudioPlayerReasonAdapter adapter, int position, AudioPlayerReasonAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        boolean[] selected = adapter.selected;
        int count = 0;
        for (boolean chosen : selected) {
            if (chosen) {
                count++;
            }
        }
        if (selected[position]) {
            selected[position] = false;
            count--;
        } else if (count < adapter.maxSelectCount) {
            selected[position] = true;
            count++;
        } else {
            return;
        }
        if (selected[position]) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_on);
            holder.reasonText.setTextColor(adapter.context.getResources().getColor(R.color.color_main));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_off);
            holder.reasonText.setTextColor(adapter.context.getResources().getColor(R.color.color_000000));
        }
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(count);
        }
    }
}
