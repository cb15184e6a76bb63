/*
 * Long-press handler for one history list cell. It forwards the view, both positions and the item
 * to the adapter's current item action listener; unlike the click handler, it does not report to
 * the click agent.
 */
package app.anim.margin;

import android.view.View;

import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;
import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;

import kotlin.jvm.internal.Intrinsics;

public final class BookHistoryLongClickListener implements View.OnLongClickListener {

    public final BookHistoryListAdapterV2 adapter;
    public final int position;
    public final int subPosition;
    public final BookHistoryListAdapterV2.ListItem clickedItem;

    public BookHistoryLongClickListener(BookHistoryListAdapterV2 adapter, int position, int subPosition, BookHistoryListAdapterV2.ListItem clickedItem) {
        this.adapter = adapter;
        this.position = position;
        this.subPosition = subPosition;
        this.clickedItem = clickedItem;
    }

    @Override
    public final boolean onLongClick(View it) {
        BaseHeaderShowAdapter.ItemActionListener<BookHistoryListAdapterV2.ListItem> itemActionListener = adapter.getListener();
        if (itemActionListener != null) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            itemActionListener.onItemLongClick(it, position, subPosition, clickedItem);
        }
        // Returning true consumes the long press even when no listener is set, so the view does
        // not also treat the press as a click.
        return true;
    }
}
