/*
 * Reports the first on-screen appearance of a discover-tab cell from a pre-draw hook on its
 * holder's item view. Before each frame, onPreDraw checks that the cell is still unshown and that
 * the item view has visible area. Until both hold it does nothing and stays registered. On the
 * first visible frame it either reports the first book of an infinite book cell, or sends
 * show_module and stores an end-of-show callback in TalveTixHolderCache. It then marks the cell
 * shown and unregisters itself.
 */
package app.talvetix.listeners;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.report2.ReportManager;
import analytics.event.Params;
import app.image.LogUtils2;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.discover.TalveTixHolderCache;
import app.shared.outline.common.Outline;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.rpc.model.TabScene;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

public final class BookCellPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BaseCellModel cell;
    public final TalveTixHolder holder;
    public final String moduleType;

    public BookCellPreDrawListener(BaseCellModel cell, TalveTixHolder holder, String moduleType) {
        this.cell = cell;
        this.holder = holder;
        this.moduleType = moduleType;
    }

    @Override
    public final boolean onPreDraw() {
        // A cell already marked shown skips reporting and only unregisters, so each cell is
        // reported once per its shown flag.
        if (!this.cell.isShown()) {
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the item view is on screen. The
            // listener then stays attached and retries on the next frame.
            if (this.holder.itemView.getGlobalVisibleRect(rect)) {
                BaseCellModel baseCellModel = this.cell;
                // Infinite book cells report their first book's show instead of a module event.
                // When firstBook() is null nothing is reported, but the cell is still marked shown
                // below.
                if (baseCellModel instanceof InfiniteBookHolder.InfiniteBookData) {
                    ItemDataModel itemDataModel = ((InfiniteBookHolder.InfiniteBookData) baseCellModel).firstBook();
                    if (itemDataModel != null) {
                        TalveTixHolder.reportBookShowDefault$default(this.holder, this.cell, itemDataModel, ((InfiniteBookHolder.InfiniteBookData) this.cell).getRank(), null, null, 24, null);
                    }
                } else {
                    // These values are read when the view first becomes visible, so the show event
                    // carries the module position and bookstore id of that moment.
                    final String cellEngName = baseCellModel.getCellEngName();
                    final String categoryName = this.holder.categoryName;
                    final String moduleType = this.moduleType;
                    final int modulePosition = this.holder.getModulePosition();
                    final String bookstoreId = this.holder.getBookstoreId();
                    final String cellId = this.cell.getCellId();

                    Params args = new Params();
                    args.putNonEmpty("tab_name", "discover");
                    args.putNonEmpty("bookstore_id", bookstoreId);
                    args.putNonEmpty("module_name", cellEngName);
                    args.putNonEmpty("category_name", categoryName);
                    args.putNonEmpty("module_type", moduleType);
                    args.putNonEmpty("module_rank", String.valueOf(modulePosition));
                    args.putNonEmpty("card_id", cellId);
                    ReportManager.reportEvent("show_module", args);

                    // Reports how long the module stayed visible once it ends
                    Function0 moduleEndMethod = new Function0() {
                        @Override
                        public final Object invoke() {
                            // The end event needs a recorded start, no earlier end and a positive
                            // stay time. With a stay time of 0, shownEnd stays false, so a later
                            // call can still report.
                            if (cell.isShown() && !cell.getShownEnd() && cell.getShowStayTime() > 0L) {
                                String cellEngName2 = cell.getCellEngName();
                                String categoryName2 = holder.categoryName;
                                String moduleType2 = moduleType;
                                int modulePosition2 = holder.getModulePosition();
                                String bookstoreId2 = holder.getBookstoreId();
                                String cellId2 = cell.getCellId();
                                long showStayTime = cell.getShowStayTime();
                                if (showStayTime >= 0) {
                                    Params endArgs = Outline.newTwoPairEntry("tab_name", "discover", "bookstore_id", bookstoreId2);
                                    endArgs.put("module_name", cellEngName2);
                                    endArgs.put("category_name", categoryName2);
                                    endArgs.put("module_type", moduleType2);
                                    endArgs.put("module_rank", String.valueOf(modulePosition2));
                                    endArgs.put("card_id", cellId2);
                                    endArgs.put("stay_time", showStayTime);
                                    ReportManager.reportEvent("show_module_end", endArgs);
                                }
                                // Setting shownEnd turns repeat invocations of this callback into
                                // no-ops.
                                cell.setShownEnd(true);
                            }
                            return Unit.INSTANCE;
                        }
                    };
                    // The callback is stored per tab scene under the module position, so a later
                    // entry for the same position replaces this one. The holder is held through a
                    // WeakReference, so the cache alone does not keep it reachable.
                    TalveTixHolderCache talveTixHolderCache = TalveTixHolderCache.getInstance();
                    final TalveTixHolder talveTixHolder2 = this.holder;
                    TabScene tabScene = talveTixHolder2.tabScene;
                    int modulePosition2 = talveTixHolder2.getModulePosition();
                    talveTixHolderCache.getHolders(tabScene).put(modulePosition2,
                            new TalveTixHolderCache.HolderEntry(modulePosition2, new WeakReference<>(talveTixHolder2), moduleEndMethod));
                }
                Object[] logArgs = {Boolean.TRUE, this.cell.getCellName()};
                LogUtils2.infoLogFormat(LogUtils2.TAG, "onPreDraw: %1s, cellName: %2s", logArgs);
                // Marking the cell shown before removing the listener sends any later pass for
                // this cell to the else branch.
                this.cell.setShown(true);
                this.holder.onCellDetached(this.cell);
                this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Returns true in every path so the pending frame still draws; false would cancel it.
        return true;
    }
}
