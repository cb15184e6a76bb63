/*
 * Click handler attached to each episode cell in the catalog grid. On click it passes the holder's
 * current episode and its adapter position to the factory's itemClickEvent callback.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class CatalogItemClickListener implements View.OnClickListener {

    public final SeriesCatalogHolderFactory factory;

    public final SeriesCatalogHolderFactory.CatalogViewHolder holder;

    public CatalogItemClickListener(SeriesCatalogHolderFactory factory, SeriesCatalogHolderFactory.CatalogViewHolder holder) {
        this.factory = factory;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Function2 itemClickEvent = this.factory.itemClickEvent;
        SeriesCatalogHolderFactory.CatalogViewHolder viewHolder = this.holder;
        // The position is read when the click happens, not when the cell was bound, so moves after
        // binding are reflected; RecyclerView reports -1 when the position cannot be computed.
        itemClickEvent.invoke(viewHolder.currentItem, viewHolder.getAdapterPosition());
    }
}
