/*
 * RecyclerView item decoration for a share panel with four items per row. It computes one
 * horizontal gap from the screen width and gives it to every item as a left offset.
 */
package com.fenrivel.novel.base.share.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ScreenUtils;
import app.share.SharePanelDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SharePanelDialog$getDecorationWhen4Item$1 extends RecyclerView.ItemDecoration {
    public final int offsetLeft;

    public SharePanelDialog$getDecorationWhen4Item$1(SharePanelDialog sharePanelDialog) {
        int i = SharePanelDialog.DEFAULT_COLUMN;
        // Spreads four 66dp items evenly across the screen width.
        this.offsetLeft = (int) (ScreenUtils.getScreenWidth(sharePanelDialog.getContext()) - (ScreenUtils.dpToPixelFloat(sharePanelDialog.getContext(), 66.0f) * 4)) / 5;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the left offset is set. With four items, the trailing space is whatever width
        // remains after the four gaps and items.
        rect.left = this.offsetLeft;
    }
}
