/*
 * One-argument function called with the dislike reason the user picked; it forwards that reason
 * with the cell's id and English name, the item's book id and its position to the event reporter,
 * then returns Unit.
 */
package app.talvetix.listeners;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TalveTixEventReporter;
import app.book.model.ItemDataModel;

import com.fenrivel.novel.rpc.model.BookDislikeReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DislikeReasonCallback extends Lambda implements Function1 {
    public final BaseCellModel $cell;
    public final ItemDataModel $item;
    public final int $position;

    @Override
    public Object invoke(Object obj) {
        BookDislikeReason reason = (BookDislikeReason) obj;
        // The position is sent one-based, so the first item (position 0) is reported as 1.
        TalveTixEventReporter.reportDislike$default(TalveTixEventReporter.INSTANCE, this.$cell.getCellId(), this.$cell.getCellEngName(), false, this.$item.bookId, this.$position + 1, reason, null, false, 192);
        return Unit.INSTANCE;
    }

    public DislikeReasonCallback(BaseCellModel cell, ItemDataModel item, int position) {
        super(1);
        this.$cell = cell;
        this.$item = item;
        this.$position = position;
    }
}
