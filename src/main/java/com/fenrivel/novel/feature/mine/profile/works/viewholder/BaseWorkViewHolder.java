/*
 * Serves as the common type that WorksAdapter casts every holder to before calling bind with the
 * position, the item count and the book. The base bind only checks that the data is non-null, and
 * the two shown subclasses never read itemCount.
 */
package com.fenrivel.novel.feature.mine.profile.works.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;

import kotlin.jvm.internal.Intrinsics;

public class BaseWorkViewHolder extends RecyclerView.ViewHolder {

    public BaseWorkViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
    }

    public void bind(int position, int itemCount, ItemDataModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
