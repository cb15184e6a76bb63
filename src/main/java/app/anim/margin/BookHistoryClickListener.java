/*
 * Handles clicks on one history list cell. It records the click with the APM click agent, then
 * passes the view, both positions and the cell's item to the item action listener the adapter
 * holds at that moment.
 */
package app.anim.margin;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;
import com.fenrivel.novel.pages.library.history.BookHistoryListAdapterV2;

import kotlin.jvm.internal.Intrinsics;

public final class BookHistoryClickListener implements View.OnClickListener {

    public final BookHistoryListAdapterV2 adapter;
    public final int position;
    public final int subPosition;
    public final BookHistoryListAdapterV2.ListItem clickedItem;

    public BookHistoryClickListener(BookHistoryListAdapterV2 adapter, int position, int subPosition, BookHistoryListAdapterV2.ListItem clickedItem) {
        this.adapter = adapter;
        this.position = position;
        this.subPosition = subPosition;
        this.clickedItem = clickedItem;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // The listener is fetched from the adapter on each click, so one set after this object was
        // built still receives the event; with none set, the click is only tracked.
        BaseHeaderShowAdapter.ItemActionListener<BookHistoryListAdapterV2.ListItem> itemActionListener = adapter.getListener();
        if (itemActionListener != null) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            itemActionListener.onItemClick(view, position, subPosition, clickedItem);
        }
    }
}
