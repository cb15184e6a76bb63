/*
 * Holds a medal card inflated from item_medal_card without attaching it to the parent, and keeps
 * its medal image view; container stores the parent group that was passed in, not the card itself.
 */
package com.fenrivel.novel.feature.mine.medal.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ebooks.reader.mytopia.mine.R;

public final class MedalViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final SimpleDraweeView medalImage;

    public MedalViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_card, parent, false));
        this.container = parent;
        this.medalImage = (SimpleDraweeView) itemView.findViewById(R.id.medal_img);
    }
}
