/*
 * Handles a long press on a search book cell. It first reports a click_search_result event of
 * click type long_press. It then asks the holder whether to show a dislike choice, handing over a
 * DislikeCallback that reports the chosen reason.
 */
package com.fenrivel.novel.pages.search.holder;

import android.view.View;

import analytics.event.Params;
import app.report2.ReportManager;
import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class LongPressListener implements View.OnLongClickListener {
    public final BaseCellModel cell;
    public final BaseSearchHolder holder;
    public final ItemDataModel data;
    public final int position;

    @Override
    public final boolean onLongClick(View it) {
        cell.getCellEngName();
        String resultTypeName = holder.getResultTypeName();
        String bookId = data.bookId;
        String eventName = "click_search_result";
        Intrinsics.checkNotNullParameter(resultTypeName, "type");
        Intrinsics.checkNotNullParameter(bookId, "pressBookId");
        Params params = new Params();
        params.putNonEmpty("module_name", "search_result");
        params.putNonEmpty("type", resultTypeName);
        params.putNonEmpty("click_type", "long_press");
        params.putNonEmpty("page_type", "home_page");
        params.putNonEmpty("press_book_id", bookId);
        // press_book_rank is the position as given, while onLongPressDislike gets position - 1;
        // position 3 reports rank 3 and passes 2.
        params.put("press_book_rank", position);
        ReportManager.reportEvent(eventName, params);
        // The holder's answer becomes the long-click result. The base holder returns false, which
        // leaves the event unconsumed.
        return holder.onLongPressDislike(it, data, cell, position - 1, new DislikeCallback(cell, data, position, holder));
    }

    public LongPressListener(BaseCellModel cell, BaseSearchHolder holder, ItemDataModel data, int position) {
        this.cell = cell;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }
}
