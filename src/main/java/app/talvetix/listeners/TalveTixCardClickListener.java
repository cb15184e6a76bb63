/*
 * Forwards taps on a book card to TalveTixHolder.handleItemClick with all the card's context and
 * its start, end and done callbacks. Taps are dropped while the book is selected or while a
 * previous tap was handled too recently. The time of the last handled tap is shared across all
 * holders.
 */
package app.talvetix.listeners;

import android.os.SystemClock;
import android.view.View;

import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.model.CategoryDataModel;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class TalveTixCardClickListener implements View.OnClickListener {
    public final TalveTixHolder holder;
    public final ItemDataModel cell;
    public final View view;
    public final BaseCellModel cellBase;
    public final int position;
    public final List<ItemDataModel> cells;
    public final CategoryDataModel categoryModel;
    public final Function0<Boolean> onStart;
    public final Function0<Boolean> onEnd;
    public final Function0<Unit> onDone;

    public TalveTixCardClickListener(TalveTixHolder talveTixHolder, ItemDataModel itemDataModel, View view, BaseCellModel baseCellModel, int i, List<ItemDataModel> list, CategoryDataModel categoryDataModel, Function0<Boolean> function0, Function0<Boolean> function02, Function0<Unit> function03) {
        this.holder = talveTixHolder;
        this.cell = itemDataModel;
        this.view = view;
        this.cellBase = baseCellModel;
        this.position = i;
        this.cells = list;
        this.categoryModel = categoryDataModel;
        this.onStart = function0;
        this.onEnd = function02;
        this.onDone = function03;
    }

    @Override
    public final void onClick(View view) {
        // The click agent is notified for every tap, including ones dropped below.
        ClickAgent.onClick(view);

        // Ignores clicks within 800 ms of the last handled one
        if (!(SystemClock.elapsedRealtime() - TalveTixHolder.lastRecordedTime < 800) && !this.cell.selected) {
            this.holder.handleItemClick(this.view, this.cell, this.cellBase, this.position, this.cells, this.categoryModel, this.onStart, this.onEnd, this.onDone);
            // The timestamp is taken after handleItemClick returns, so the 800 ms window starts
            // when handling ends.
            TalveTixHolder.lastRecordedTime = SystemClock.elapsedRealtime();
        }
    }
}
