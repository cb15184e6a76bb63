/*
 * RecyclerView adapter for a list of reason strings. It draws each row as selected or not from a
 * per-reason flag array and attaches a TypoReasonClickListener for that position. After the flags
 * change, notifyDataChanged must be called so every row is rebound with its new look.
 */
package com.fenrivel.novel.feature.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.adapter.listener.TypoReasonClickListener;

import ebooks.reader.mytopia.R;

import java.util.List;

public class TypoReasonAdapter extends RecyclerView.Adapter {
	public List<String> reasons;//数据源
	public boolean[] selected;
	public TypoReasonItemClickListener itemClickListener;
	public Context context;
	public boolean enabled = false;

	public TypoReasonAdapter(Context context, List<String> reasons) {
		this.context = context;
		this.reasons = reasons;
		// onBindViewHolder reads selected[position], so every bound position must be below the
		// list size taken here. All flags start false.
		selected = new boolean[reasons.size()];
	}

	@Override
	public int getItemCount() {
		return reasons.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final ViewHolder newHolder = (ViewHolder) holder;
		newHolder.reasonText.setText(reasons.get(position));
		// Each branch sets both the background and the text color, so a recycled row never keeps
		// the look of the row it showed before. For example, selected[2] being true gives row 2
		// the on background and the main color.
		if (!selected[position]) {
			newHolder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_off);
			newHolder.reasonText.setTextColor(context.getResources().getColor(R.color.color_000000));
		} else {
			newHolder.itemLayout.setBackgroundResource(R.drawable.bg_feedback_reason_item_on);
			newHolder.reasonText.setTextColor(context.getResources().getColor(R.color.color_main));
		}
		// Unlike the other reason adapters, this listener receives only the adapter and the
		// position, not the holder.
		newHolder.itemView.setOnClickListener(new TypoReasonClickListener(this, position));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		ViewHolder viewHolder = inflateViewHolder();
		return viewHolder;
	}

	public void notifyDataChanged() {
		// Rebinds every row, which is how a change to selected shows up on screen.
		super.notifyDataSetChanged();
	}

	@NonNull
	public ViewHolder inflateViewHolder() {
		final View view = LayoutInflater.from(this.context).inflate(R.layout.layout_feedback_reason_item,
				(ViewGroup)null);
		TypoReasonAdapter.ViewHolder viewHolder = new TypoReasonAdapter.ViewHolder(view);
		return viewHolder;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView reasonText;
		public LinearLayout itemLayout;

		public ViewHolder(@NonNull final View itemView) {
			super(itemView);
			reasonText = itemView.findViewById(R.id.tv_feedback_reason);
			itemLayout = itemView.findViewById(R.id.layout_feedback_item);
		}
	}

	public interface TypoReasonItemClickListener {
		void onItemClick(int position);
	}
}
