/*
 * Generic RecyclerView holder base for history rows bound to BaseHistoryModel subclasses, plus a
 * binder callback that receives a row position and its model.
 */
package com.fenrivel.novel.pages.library.bookshelf.holder;

import android.view.View;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import shared.app.novel.pages.library.bookshelf.model.BaseHistoryModel;

public class BaseHistoryHolder<T extends BaseHistoryModel> extends AbsRecyclerViewHolder<T> {

    public BaseHistoryHolder(View itemView) {
        super(itemView);
    }

    public interface HistoryBinder {
        <M extends BaseHistoryModel> void bind(int position, M model);
    }
}
