/*
 * Handles a long press on a book cell: unless the check vetoes it, it logs a "long_press" module
 * click for the item and opens the holder's dislike flow, whose chosen reason is reported through
 * a DislikeReasonCallback built from the same cell, item and position.
 */
package app.talvetix.listeners;

import android.view.View;

import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;

import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;

import kotlin.jvm.functions.Function0;

public final class BookLongPressListener implements View.OnLongClickListener {
    public final Function0<Boolean> enabledCheck;
    public final TalveTixHolder holder;
    public final BaseCellModel cell;
    public final ItemDataModel item;
    public final int position;

    public BookLongPressListener(Function0 enabledCheck, TalveTixHolder holder, BaseCellModel cell, ItemDataModel item, int position) {
        this.enabledCheck = enabledCheck;
        this.holder = holder;
        this.cell = cell;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The long press is not handled while the check reports true.
        if (this.enabledCheck.invoke()) {
            // Returning false leaves the long press unconsumed, so the view treats it as
            // unhandled.
            return false;
        }
        TalveTixHolder talveTixHolder = this.holder;
        TalveTixHolder.reportModuleClick$default(talveTixHolder, this.cell, "long_press", this.item.bookId, null, null, null, null, null, null, null, this.item.bookId, this.position, 1016, null);
        TalveTixHolder talveTixHolder2 = this.holder;
        // The listener returns whatever onDislike returns, so that call decides whether the press
        // counts as consumed.
        return talveTixHolder2.onDislike(view, this.item, this.cell, this.position, new DislikeReasonCallback(this.cell, this.item, this.position));
    }
}
