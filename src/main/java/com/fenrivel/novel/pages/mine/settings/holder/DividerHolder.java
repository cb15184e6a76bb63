/*
 * Holder for spacer rows. bindData only casts the data to SpacerItem, so any other item type fails
 * with a ClassCastException.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import android.view.View;

import app.mine.menu.items.SpacerItem;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

public final class DividerHolder extends AbsRecyclerViewHolder {
    @Override
    public void bindData(Object data, int position) {
        // A spacer row has nothing to bind.
        SpacerItem spacerItem = (SpacerItem) data;
    }

    protected DividerHolder() {
        super((View) null);
    }
}
