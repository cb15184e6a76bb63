/*
 * An Rx mapping step that turns a book-end recommendation response into a list of cell holders. As
 * a side effect it stores the raw cells in the given repository, keyed by book id under the
 * horizontal book-end source. The response first goes through assertRspDataOk, and only a
 * non-empty cell list is built and cached.
 */
package app.bookend.plan;

import app.talvetix.cell.CellHolderFactory;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.rpc.model.BookEndRecommendResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a book end recommend response into cell holders and caches its cells.
 */
public final class BookEndPlanMapper<T, R> implements Function<T, R> {
    public final CommonPlanRepository repository;
    public final String bookId;

    public BookEndPlanMapper(CommonPlanRepository repository, String bookId) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public R apply(T t1) throws Exception {
        ArrayList list;
        BookEndRecommendResponse it = (BookEndRecommendResponse) t1;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        list = new ArrayList<>();
        // Empty cells give an empty result and leave any earlier cache entry for this book
        // untouched.
        if (!MonitorUtils.isEmptyCollection(it.data.cells)) {
            CellHolderFactory cellHolderFactory = CellHolderFactory.INSTANCE;
            List cells = it.data.cells;
            Intrinsics.checkNotNullExpressionValue(cells, "it.data.cells");
            // The response log id travels with the cells into the holders; the trailing null and 4
            // are passed as they stand.
            list.addAll(CellHolderFactory.buildCellHoldersWithDefaults(cellHolderFactory, cells, it.logID, null, 4));
            // Caching under BOOK_END_HORIZONTAL lets CommonPlanRepository.getCachedCells rebuild
            // holders for this bookId later, using the same log id.
            repository.cacheCells(bookId, PlanSource.BOOK_END_HORIZONTAL, it.data.cells, it.logID);
        }
        return (R) list;
    }

}
