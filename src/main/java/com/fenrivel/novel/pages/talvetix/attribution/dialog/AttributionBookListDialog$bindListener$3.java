/*
 * Handles taps on rows of the attribution book-list dialog. It looks up the tapped Book in the
 * dialog adapter's data list. If it finds one, it opens the book through Navigator with a
 * ChannelInfo tagged first_launch and with source and channel values that BookApiClient derives
 * from the whole list, then reports a click_book event. A popup_click analytics event is logged
 * after that whether or not a book was found.
 */
package com.fenrivel.novel.pages.talvetix.attribution.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.baselib.widget.recycler.RecyclerViewItemClickListener;

import app.core.base.event.EventParams;
import app.core.base.report.Analytics;
import app.core.base.report.ChannelInfo;
import app.core.novel.data.api.BookApiClient;
import app.core.novel.pages.model.book.Book;
import app.core.novel.pages.ui.attribution.dialog.AttributionBookListDialog;
import app.core.novel.router.Navigator;
import app.shared.tracking.helper.EventBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AttributionBookListDialog$bindListener$3 extends RecyclerViewItemClickListener {
    /**
     * Keeps the dialog rather than its list, so each click reads the adapter and data that are
     * current at that moment.
     */
    public final AttributionBookListDialog dialog;

    public AttributionBookListDialog$bindListener$3(AttributionBookListDialog bookListDialog, RecyclerView view) {
        super(view);
        this.dialog = bookListDialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        EventParams params;
        RecyclerHeaderFooterAdapter<Book> recyclerHeaderFooterAdapter = this.dialog.adapter;
        // Stays null when the adapter or its list is missing, which skips both the navigation and
        // the click_book report.
        Book book = null;
        if (recyclerHeaderFooterAdapter != null) {
            List<Book> bookList = recyclerHeaderFooterAdapter.dataList;
            if (bookList != null) {
                // position indexes dataList directly, so a position outside the list throws here.
                book = (Book) bookList.get(position);
            }
        }
        // Built on every click, but only read when a book is opened.
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.infoMap.put("module_name", "first_launch");
        channelInfo.infoMap.put("is_inter_feed", "0");
        if (book != null) {
            Navigator navigator = Navigator.INSTANCE;
            Context context = this.dialog.getContext();
            String str = book.bookId;
            // Throws if the book has no id, so no navigation or click report happens for such a
            // book.
            Intrinsics.checkExpressionValueIsNotNull(str, "bookId");
            BookApiClient companion = BookApiClient.INSTANCE;
            BookApiClient companion2 = BookApiClient.getInstance();
            RecyclerHeaderFooterAdapter<Book> recyclerHeaderFooterAdapter2 = this.dialog.adapter;
            // Source is resolved from the full data list, not from the tapped book; null is passed
            // when the adapter is gone.
            String resolveSource2 = companion2.resolveSource(recyclerHeaderFooterAdapter2 != null ? recyclerHeaderFooterAdapter2.dataList : null);
            BookApiClient companion3 = BookApiClient.INSTANCE;
            BookApiClient companion4 = BookApiClient.getInstance();
            RecyclerHeaderFooterAdapter<Book> recyclerHeaderFooterAdapter3 = this.dialog.adapter;
            navigator.openBook(context, str, channelInfo, resolveSource2,
                    companion4.resolveChannel(recyclerHeaderFooterAdapter3 != null ? recyclerHeaderFooterAdapter3.dataList : null),
                    Boolean.valueOf(true));
            EventBuilder.reportEvent(
                    "book_id", book.bookId,
                    "module_name", "first_launch",
                    "click_book");
        }
        // Runs outside the book check, so taps that resolve to no book still count as popup
        // clicks.
        params = EventBuilder.create(
                "type", "first_launch",
                "popup_type", "first_launch"
        );
        params.put("sub_type", "book_list");
        params.put("clicked_content", "book");
        Analytics.logEvent(
                "popup_click",
                params
        );
    }
}
