/*
 * Item decoration that spaces a catalog grid laid out in rows of five. Each item gets half the
 * spacing on its left and right, a 20dp top gap in the first row and 12dp below that, and a 20dp
 * bottom gap only in the last row.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.lorderex.service.ShortVideoServices;
import app.player.api.CollectionUtils.PlayerUtils;

public final class SeriesCatalogDialog$initRecyclerView$1 extends RecyclerView.ItemDecoration {
    public final int $spacing;

    public SeriesCatalogDialog$initRecyclerView$1(int spacing) {
        this.$spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        // With no adapter or no items the outRect is left unchanged.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            Number number = adapter.getItemCount();
            // An empty list gets no offsets
            if (number.intValue() <= 0) {
                number = null;
            }
            if (number != null) {
                int spacing = this.$spacing;
                int itemCount = number.intValue();
                // Neighbouring items each add half, so the gap between them is about the full
                // spacing; integer division drops an odd remainder, so a spacing of 9 gives 4 on
                // each side.
                outRect.right = spacing / 2;
                outRect.left = spacing / 2;
                // Rows of 5: the first row gets a larger top gap, the last row a bottom gap
                outRect.top = position < 5 ? PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 20.0f) : PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 12.0f);
                // Last-row test by row index: with 12 items the last row is (12 - 1) / 5 = 2, so
                // positions 10 and 11 get the bottom gap, while position 9 is in row 1 and gets 0.
                outRect.bottom = position / 5 == (itemCount - 1) / 5 ? PlayerUtils.INSTANCE.dpToPx(ShortVideoServices.getApplication(), 20.0f) : 0;
            }
        }
    }
}
