/*
 * Adapter for a list of report reasons shown as selectable rows. Each row's look comes from the
 * selectedFlags entry at its position: unselected rows use the off background with black text,
 * selected rows the on background with the main colour. Taps go to a ReasonItemClickListener built
 * from this adapter and the row position. refreshData re-binds every row after the flags change.
 */
package com.fenrivel.novel.feature.social.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ebooks.reader.mytopia.R;

import java.util.List;

/**
 * 举报理由
 */
public class CommentReportReasonAdapter extends RecyclerView.Adapter {

    /**
     * Receives the index of the tapped row.
     */
    public interface ItemClickListener{
        void onItemClick(int pos);
    }

    public Context context;
    public List<String> items;
    public ItemClickListener itemClickListener;

    // true表示选中
    public boolean[] selectedFlags;

    public CommentReportReasonAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        // One flag per reason, all false at first; the array is sized once here, so items must
        // keep this length while rows are bound or the position lookup fails.
        this.selectedFlags = new boolean[items.size()];
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.titleView.setText(items.get(position));

        if (!selectedFlags[position]) {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_off);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_000000));
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_on);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.color_main));
        }

        // A new listener is set on every bind, so a recycled view reports the position it is bound
        // to now.
        holder.itemView.setOnClickListener(new core.app.novel.feature.social.adapter.ReasonItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View converView = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item, null);
        ViewHolder vh = new ViewHolder(converView);
        return vh;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_feedback_reason);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_feedback_item);
        }
    }
}
