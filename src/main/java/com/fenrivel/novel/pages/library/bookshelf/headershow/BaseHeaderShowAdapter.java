/*
 * Base header/footer adapter that cleans up when it binds a header or footer view. Unless it was
 * built with skipPreDrawCleanup, it unregisters any pre-draw listener that an earlier bind stored
 * on that view under the item_on_preDraw_listener tag.
 */
package com.fenrivel.novel.pages.library.bookshelf.headershow;

import android.view.View;
import android.view.ViewTreeObserver;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;

import ebooks.reader.mytopia.R;

public abstract class BaseHeaderShowAdapter<DATA> extends RecyclerHeaderFooterAdapter<DATA> {

    public final boolean skipPreDrawCleanup;

    public BaseHeaderShowAdapter(String from, boolean skipPreDrawCleanup) {
        super();
        this.skipPreDrawCleanup = skipPreDrawCleanup;
    }

    @Override
    public void bindHeaderFooter(View holder, int position) {
        if (holder == null) {
            return;
        }
        if (skipPreDrawCleanup) {
            return;
        }
        Object obj = holder.getTag(R.id.item_on_preDraw_listener);
        // The listener object is only unregistered here; the tag keeps pointing at it.
        if (obj instanceof ViewTreeObserver.OnPreDrawListener) {
            holder.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) obj);
        }
    }

    public interface ItemActionListener<T> {
        /**
         * BaseBookshelfViewHolder passes the same value for innerPosition and position.
         */
        void onItemClick(View v, int innerPosition, int position, T data);

        void onItemLongClick(View v, int innerPosition, int position, T data);
    }
}
