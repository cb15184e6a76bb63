/*
 * Base view holder for bookshelf items that wires click and long-click handling on each bind.
 * Subclasses that override bindData must call super to keep this wiring.
 */
package com.fenrivel.novel.pages.library.bookshelf.ui;

import android.view.View;

import androidx.annotation.CallSuper;

import app.image.ViewClickKt;
import b.t.b.b0.g.j.bookshelfui.BookshelfLongClickListener;
import bookshelf.model.BookShelfItem;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;

public abstract class BaseBookshelfViewHolder extends AbsRecyclerViewHolder<BookShelfItem> {

    public BaseHeaderShowAdapter.ItemActionListener listener;

    public BaseBookshelfViewHolder(View itemView, BaseHeaderShowAdapter.ItemActionListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Both listeners capture this bind's item and position, so rebinding a recycled view replaces
     * them with fresh ones.
     */
    @Override
    @CallSuper
    public void bindData(BookShelfItem dataItem, int position) {
        // 点击事件
        ViewClickKt.bindClick(itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported to ClickAgent first, then passed to the listener, then to
                // onItemClicked.
                ClickAgent.onClick(v);
                if (listener != null) {
                    listener.onItemClick(v, position, position, dataItem);
                }
                onItemClicked(v, position, dataItem);
            }
        }, 1);

        // Long clicks go to BookshelfLongClickListener with this holder, the position and the
        // item.
        itemView.setOnLongClickListener(new BookshelfLongClickListener(BaseBookshelfViewHolder.this, position, dataItem));
    }

    /**
     * Hook for subclasses, called after the listener on each click; the base version does nothing.
     */
    public void onItemClicked(View v, int position, BookShelfItem dataItem) {
        // 点击
    }
}
