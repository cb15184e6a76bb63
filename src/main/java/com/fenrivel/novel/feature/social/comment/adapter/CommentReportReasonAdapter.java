/*
 * Binds a list of report reason strings to rows that are drawn as selected or unselected from a
 * parallel boolean array. Each row's click goes to a ReportReasonClickListener built with this
 * adapter and the row position. After the selection array changes, refreshItems rebinds every row
 * so that backgrounds and text colors follow it.
 */
package com.fenrivel.novel.feature.social.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.report.ReportReasonClickListener;

import ebooks.reader.mytopia.R;

import java.util.List;

public class CommentReportReasonAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<String> reasons;

    /**
     * Holds one flag per reason, indexed like reasons and sized once in the constructor. All flags
     * start false, so every row first draws unselected.
     */
    public boolean[] selected;

    public ReasonSelectedListener reasonListener;

    public CommentReportReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
        selected = new boolean[reasons.size()];
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String title = reasons.get(position);
        viewHolder.reasonText.setText(title);
        // Unselected rows get the off background and black text; selected rows get the on
        // background and the main color. Both branches set both values because a recycled holder
        // keeps whatever the previous row set.
        if (!selected[position]) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_off);
            viewHolder.reasonText.setTextColor(context.getResources().getColor(R.color.color_000000));
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_on);
            viewHolder.reasonText.setTextColor(context.getResources().getColor(R.color.color_main));
        }
        // A new listener is made on each bind so the captured position matches the row currently
        // shown.
        viewHolder.itemView.setOnClickListener(new ReportReasonClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder();
    }

    public interface ReasonSelectedListener {
        void onReasonSelected(int position);
    }

    public void refreshItems() {
        super.notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder createItemHolder() {
        View itemHolder = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item, null);
        return new ViewHolder(itemHolder);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView reasonText;
        public LinearLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonText = (TextView) itemView.findViewById(R.id.tv_feedback_reason);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_feedback_item);
        }
    }
}
