/*
 * RecyclerView adapter for a list of reason strings. Each row is bound to its text and to a
 * DislikeReasonClickListener built from the adapter, its position and its holder. The adapter
 * keeps one selection flag per reason and an item listener that is set from outside.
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

import app.feedback.adapter.listener.DislikeReasonClickListener;

import ebooks.reader.mytopia.R;

import java.util.List;

public class DislikeReasonAdapter extends RecyclerView.Adapter {
	public List<String> reasons;//数据源
	public boolean[] selected;
	public DislikeReasonItemClickListener itemClickListener;
	public Context context;

	public DislikeReasonAdapter(Context context, List<String> reasons) {
		this.context = context;
		this.reasons = reasons;
		// Sized only here from the list. All flags start false, and a null list throws
		// NullPointerException.
		selected = new boolean[reasons.size()];
	}

	/** The selection flags, one for each reason. */
	public boolean[] getSelectedStates() {
		// Returns the adapter's own array, not a copy, so anything a caller writes into it changes
		// the adapter's selection state.
		return selected;
	}

	public DislikeReasonItemClickListener getOnItemClickListener() {
		return itemClickListener;
	}

	/**
	 * Replaces any earlier listener; passing null clears it.
	 */
	public void setOnItemClickListener(DislikeReasonItemClickListener listener) {
		itemClickListener = listener;
	}

	@Override
	public int getItemCount() {
		return reasons.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final ViewHolder newHolder = (ViewHolder) holder;
		newHolder.reasonText.setText(reasons.get(position));
		newHolder.itemView.setOnClickListener(
				new DislikeReasonClickListener(this, position, newHolder));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		ViewHolder viewHolder = inflateViewHolder();
		return viewHolder;
	}

	@NonNull
	public ViewHolder inflateViewHolder() {
		// Inflated with no parent, so the root's layout_ attributes have no parent to apply them.
		// Each call creates a separate row view.
		final View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item,
				null);
		ViewHolder viewHolder = new ViewHolder(view);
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

	public interface DislikeReasonItemClickListener {
		void onItemClick(int position);
	}
}
