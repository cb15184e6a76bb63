/*
 * RecyclerView adapter that shows a list of reason strings, one row per reason from a shared item
 * layout. Each row gets a click listener built from the adapter, its position and its holder. The
 * adapter keeps one selection flag per reason and a selection limit. The limit starts at 3 and is
 * replaced by a positive count from the TTS feedback settings.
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

import app.feedback.adapter.listener.AudioPlayerReasonClickListener;
import app.settings.ssconfig.SsConfigManager;
import app.config4.TtsFeedbackConfig;

import com.fenrivel.novel.ssconfig.settings.IUserModelConstConfig;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class AudioPlayerReasonAdapter extends RecyclerView.Adapter {
	public List<String> reasons;//数据源
	public boolean[] selected;
	public AudioPlayerReasonItemClickListener itemClickListener;
	public Context context;
	//最多选择的个数
	public int maxSelectCount = 3;

	public AudioPlayerReasonAdapter(Context context, List<String> reasons) {
		this.context = context;
		this.reasons = reasons;
		// One flag per reason, all false at first. The array is sized only here, so its length
		// matches reasons only while the list keeps its size. A null list throws
		// NullPointerException.
		selected = new boolean[reasons.size()];
		TtsFeedbackConfig config = (TtsFeedbackConfig) SsConfigManager.getSettings(IUserModelConstConfig.class);
		if (config == null) {
			// When no settings object is registered, a shared default TtsFeedbackConfig is created
			// the first time it is needed and reused after that.
			if (TtsFeedbackConfig.instance == null) {TtsFeedbackConfig.instance =
					new TtsFeedbackConfig();}
			config = TtsFeedbackConfig.instance;
			if (config == null) {
				Intrinsics.throwUninitializedPropertyAccessException("defaultModel");
				throw null;
			}
		}
		// Only a positive count replaces the default: 0 or -1 keeps 3, while 5 allows up to 5
		// choices. The count is looked up again, with the same fallback, before it is stored.
		if (config.getTtsFeedbackReasonCount() > 0) {
			TtsFeedbackConfig config1 = (TtsFeedbackConfig) SsConfigManager.getSettings(IUserModelConstConfig.class);
			if (config1 == null) {
				if (TtsFeedbackConfig.instance == null) {TtsFeedbackConfig.instance =
						new TtsFeedbackConfig();}
				config1 = TtsFeedbackConfig.instance;
				if (config1 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("defaultModel");
					throw null;
				}
			}
			maxSelectCount = config1.getTtsFeedbackReasonCount();
		}
	}

	@Override
	public int getItemCount() {
		return reasons.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewHolder newHolder = (ViewHolder) holder;
		newHolder.reasonText.setText(reasons.get(position));
		// A new listener is attached on every bind, so a recycled row always reports the position
		// it now shows.
		newHolder.itemView.setOnClickListener(
				new AudioPlayerReasonClickListener(this, position, newHolder));
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		ViewHolder viewHolder = inflateViewHolder();
		return viewHolder;
	}

	@NonNull
	public ViewHolder inflateViewHolder() {
		// Inflating with a null parent means the root's layout_ attributes have no parent to apply
		// them. The viewGroup and view type arguments of onCreateViewHolder are not used.
		final View view = LayoutInflater.from(context).inflate(R.layout.layout_feedback_reason_item,
				null);
		ViewHolder viewHolder = new ViewHolder(view);
		return viewHolder;
	}

	/**
	 * Caches a row's text view and container. findViewById returns null if the layout lacks the
	 * ID.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public TextView reasonText;
		public LinearLayout itemLayout;

		public ViewHolder(@NonNull final View itemView) {
			super(itemView);
			reasonText = itemView.findViewById(R.id.tv_feedback_reason);
			itemLayout = itemView.findViewById(R.id.layout_feedback_item);
		}
	}

	public interface AudioPlayerReasonItemClickListener {
		void onItemClick(int position);
	}
}
