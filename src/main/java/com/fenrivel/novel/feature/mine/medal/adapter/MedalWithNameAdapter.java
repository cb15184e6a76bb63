/*
 * Binds a user's medals to cells showing the normal cover image and the medal name. Each cell's
 * click goes through a throttled listener to MedalDetailClickAction, which receives the user id,
 * the medal, the holder and the position. MedalListActivity fills medals directly and then calls
 * notifyDataSetChanged.
 */
package com.fenrivel.novel.feature.mine.medal.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.player.callback.AppUtils;
import app.image.ImageLoaderUtils;
import medal.ui.detail.MedalDetailClickAction;

import com.fenrivel.novel.feature.mine.medal.viewholder.MedalWithNameViewHolder;
import com.fenrivel.novel.rpc.model.I18nMedalData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MedalWithNameAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction and rejected if null; it is passed to every cell's click action.
     */
    public final String userId;
    public List<I18nMedalData> medals;

    public MedalWithNameAdapter(String userId) {
        super();
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.medals = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MedalWithNameViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return this.medals.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MedalWithNameViewHolder medalWithNameViewHolder = (MedalWithNameViewHolder)holder;
        Intrinsics.checkNotNullParameter(medalWithNameViewHolder, "holder");
        if (position >= 0 && position <= this.getItemCount()) {
            // The click listener is rebuilt on every bind, so a recycled holder opens the medal it
            // now shows rather than the one it showed before.
            final String userId = this.userId;
            final I18nMedalData data = this.medals.get(position);
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(data, "data");
            // Uses normalCoverURL, while the profile strip's MedalAdapter loads smallCoverURL.
            ImageLoaderUtils.loadImage(medalWithNameViewHolder.medalImage, data.normalCoverURL);
            medalWithNameViewHolder.nameView.setText(data.name);
            View itemView = medalWithNameViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            AppUtils.setThrottledClickListener(itemView, new MedalDetailClickAction(userId, data, medalWithNameViewHolder, position));
        }

    }
}
