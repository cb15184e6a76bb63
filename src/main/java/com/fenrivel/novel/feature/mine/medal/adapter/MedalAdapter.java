/*
 * Binds a list of medals to image-only cells: each MedalViewHolder gets just the smallCoverURL of
 * its I18nMedalData loaded into medalImage.
 */
package com.fenrivel.novel.feature.mine.medal.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoaderUtils;

import com.fenrivel.novel.feature.mine.medal.viewholder.MedalViewHolder;
import com.fenrivel.novel.rpc.model.I18nMedalData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedalAdapter extends RecyclerView.Adapter {
    /**
     * Public and replaced directly by callers; the item count follows its size, so a new list
     * needs a notify call before the RecyclerView sees it.
     */
    public List<I18nMedalData> medals = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MedalViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return this.medals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MedalViewHolder instances.
        MedalViewHolder mediaItem = (MedalViewHolder)holder;
        Intrinsics.checkNotNullParameter(mediaItem, "holder");
        if (position >= 0 && position <= this.getItemCount()) {
            I18nMedalData data = this.medals.get(position);
            Intrinsics.checkNotNullParameter(data, "data");
            ImageLoaderUtils.loadImage(mediaItem.medalImage, data.smallCoverURL);
        }

    }
}
