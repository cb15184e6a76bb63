/*
 * Pre-draw listener that sends at most one show report per data object. On each pre-draw it checks
 * that the item view has a visible rectangle and a screen location other than (0, 0). When both
 * hold, it calls reportBookShow through its $default form, sets data.flag and detaches itself.
 * addPreDrawListener creates it and keeps it in the item view's tag.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.book.model.SerializableBase;
import app.talvetix.model.CategoryDataModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    @NotNull
    public final SerializableBase data;

    @NotNull
    public final RecyclerView.ViewHolder viewHolder;

    @NotNull
    public final TalveTixHolder holder;

    @NotNull
    public final BaseCellModel cell;
    public final int position;

    @Nullable
    public final CategoryDataModel categoryModule;

    public PreDrawListener(@NotNull SerializableBase data, @NotNull RecyclerView.ViewHolder viewHolder, @NotNull TalveTixHolder holder, @NotNull BaseCellModel cell, int i, @Nullable CategoryDataModel categoryDataModel) {
        this.data = data;
        this.viewHolder = viewHolder;
        this.holder = holder;
        this.cell = cell;
        this.position = i;
        this.categoryModule = categoryDataModel;
    }

    // Reports the show event once the item is actually on screen, then detaches itself.
    @Override
    public boolean onPreDraw() {
        // The flag may already have been set by an earlier listener for the same data; in that
        // case this listener only detaches.
        if (this.data.flag) {
            this.viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        Rect rect = new Rect();
        boolean globalVisibleRect = this.viewHolder.itemView.getGlobalVisibleRect(rect);
        int[] iArr = new int[2];
        this.viewHolder.itemView.getLocationOnScreen(iArr);
        boolean z = true;
        // A location of exactly (0, 0) counts as not yet on screen, even when the visible-rect
        // check passes.
        if (iArr[0] != 0 || iArr[1] != 0) {
            z = false;
        }
        if (globalVisibleRect && !z) {
            // Mask 16 sends a fresh Params. Bit 8 is clear, so categoryModule is passed as given.
            TalveTixHolder.reportBookShow$default(this.holder, this.cell, this.data, this.position, this.categoryModule, null, 16, null);
            // The flag is set before detaching, so any later addPreDrawListener call for this data
            // adds nothing.
            this.data.flag = true;
            this.viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Always returns true, so the frame is never cancelled, whether or not a report was sent.
        return true;
    }
}
