/*
 * Sends the dislike event for one search book once a reason has been chosen. The long-press
 * listener creates it with the cell, book, position and holder. The dislike flow invokes it with a
 * BookDislikeReason, and it returns Unit.
 */
package com.fenrivel.novel.pages.search.holder;

import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;
import app.talvetix.discover.TalveTixEventReporter;

import com.fenrivel.novel.rpc.model.BookDislikeReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DislikeCallback extends Lambda implements Function1 {
    @Override
    public Object invoke(Object value) {
        BookDislikeReason reason = (BookDislikeReason)value;
        // Reports the position as received, not the position - 1 that the long-press listener
        // passes to onLongPressDislike.
        TalveTixEventReporter.reportDislike$default(TalveTixEventReporter.INSTANCE, cell.getCellId(), cell.getCellEngName(), false, this.data.bookId, position, reason, holder.getResultTypeName(), false, 128);

        return Unit.INSTANCE;
    }

    public final BaseCellModel cell;
    public final ItemDataModel data;
    public final int position;
    public final BaseSearchHolder holder;

    public DislikeCallback(BaseCellModel cell, ItemDataModel data, int position, BaseSearchHolder holder) {
        super(1);
        this.cell = cell;
        this.data = data;
        this.position = position;
        this.holder = holder;
    }
}
