/*
 * Holds a medal card inflated from item_medal_card_with_name without attaching it to the parent,
 * and keeps its medal image and name text views. container stores the parent group that was passed
 * in rather than the card itself, and both child views are looked up once, at construction.
 */
package com.fenrivel.novel.feature.mine.medal.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import ebooks.reader.mytopia.mine.R;

public final class MedalWithNameViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final SimpleDraweeView medalImage;
    public final AppCompatTextView nameView;

    public MedalWithNameViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medal_card_with_name, parent, false));
        this.container = parent;
        this.medalImage = (SimpleDraweeView) itemView.findViewById(R.id.medal_img);
        this.nameView = (AppCompatTextView) itemView.findViewById(R.id.medal_name);
    }
}
