/*
 * Binds each emoji string to an item_emoji row of a RecyclerView and gives every row a click
 * listener built from the adapter and the row's position. EmojiPageView swaps the data by
 * assigning emojis directly and then calling notifyDataSetChanged.
 */
package com.fenrivel.novel.feature.social.view.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.comment.edit.EmojiItemClickListener;

import ebooks.reader.mytopia.social.R;

import java.util.List;

public final class EmojiListAdapter extends RecyclerView.Adapter {
    /**
     * This holds the same list object that was passed in, not a copy. It must not be null, because
     * getItemCount calls size on it.
     */
    public List<String> emojis;
    public final EmojiPageView.OnEmojiSelectedListener clickListener;

    @Override
    public int getItemCount() {
        return this.emojis.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiListAdapter.ViewHolder viewHolder = (EmojiListAdapter.ViewHolder)holder;
        viewHolder.emojiText.setText(this.emojis.get(position));
        // A new listener is created on every bind with the current position, so a recycled row
        // never keeps the position it had before.
        viewHolder.itemView.setOnClickListener(new EmojiItemClickListener(this, position));
    }

    public EmojiListAdapter(List<String> emojiList, EmojiPageView.OnEmojiSelectedListener clickListener) {
        super();
        this.emojis = emojiList;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
        return new EmojiListAdapter.ViewHolder(itemView);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public TextView emojiText;

        public ViewHolder(View itemView) {
            super(itemView);
            View emojiView = itemView.findViewById(R.id.tv_emoji);
            this.emojiText = (TextView)emojiView;
        }
    }
}
