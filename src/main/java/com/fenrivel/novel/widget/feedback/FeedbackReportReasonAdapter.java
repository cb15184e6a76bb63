/*
 * Shows a list of report reasons as selectable rows and keeps one on/off flag per reason in a
 * boolean array parallel to the list. Binding reads a row's flag to pick its background and text
 * colour, and attaches a click handler built from this adapter and the row position. A callback
 * registered through setListener is handed the whole flag array each time onReasonClicked runs.
 * refreshItems rebinds every row so that changed flags show.
 */
package com.fenrivel.novel.widget.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.listener.ReasonItemClickListener;

import ebooks.reader.mytopia.R;

import java.util.List;

public class FeedbackReportReasonAdapter extends RecyclerView.Adapter {

    public interface OnReasonClickListener {
        void onReasonClicked(int position);
    }

    /** Hears a change of the selection, with the whole selection array. */
    public interface ClickCallback {
        void updateSubmitState(boolean[] selected);
    }

    public Context context;
    public OnReasonClickListener listener;

    public List<String> reasons;

    /**
     * The array is sized once, from reasons.size(), in the constructor. The list must keep that
     * size for the adapter's life, or binding a position past the end of the array throws.
     */
    public boolean[] selected;

    public FeedbackReportReasonAdapter(Context context, List<String> reasons) {
        this.context = context;
        this.reasons = reasons;
        this.selected = new boolean[reasons.size()];
    }

    /** The callback hears the selection after every reason click. */
    public void setListener(final ClickCallback callback) {
        // The wrapper ignores the clicked position and passes the live flag array, the same object
        // getStateList returns, so the callback sees every flag and not only the clicked one.
        listener = new OnReasonClickListener() {
            @Override
            public void onReasonClicked(int position) {
                callback.updateSubmitState(selected);
            }
        };
    }

    /** The selection flags, one for each reason. */
    public boolean[] getStateList() {
        return selected;
    }

    public List<String> getList() {
        return reasons;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder reasonBinding = (ViewHolder) holder;
        reasonBinding.reasonText.setText(reasons.get(position));

        // A false flag gives the off background with black text, and a true flag gives the on
        // background with the main colour, so a changed flag only shows after the row is bound
        // again.
        if (!selected[position]) {
            reasonBinding.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_off);
            reasonBinding.reasonText.setTextColor(context.getResources().getColor(R.color.color_000000));
        } else {
            reasonBinding.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_on);
            reasonBinding.reasonText.setTextColor(context.getResources().getColor(R.color.color_main));
        }
        // A new click handler is attached on every bind so that it carries the position this row
        // holds now.
        reasonBinding.itemView.setOnClickListener(new ReasonItemClickListener(FeedbackReportReasonAdapter.this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder();
    }

    public void refreshItems() {
        super.notifyDataSetChanged();
    }

    @NonNull
    public ViewHolder newViewHolder() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_feedback_reason_item, null);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView reasonText;
        public LinearLayout itemLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            reasonText = itemView.findViewById(R.id.tv_feedback_reason);
            itemLayout = itemView.findViewById(R.id.layout_feedback_item);
        }
    }
}
