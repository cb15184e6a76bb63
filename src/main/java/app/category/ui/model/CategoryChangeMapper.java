/*
 * Maps a cell-change response to a CategoryPageState. It checks the response, builds book items
 * from the response cell and log id, and copies the paging fields and session id. It then chooses
 * which cell to keep: the response cell, or the filter state's cell when the response has none.
 * Either way, the dimension list comes from the filter state.
 */
package app.category.ui.model;

import app.talvetix.cell.CellHolderFactory;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.DimItem;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public final class CategoryChangeMapper<T, R> implements Function {
    public final CategoryFilterState $filterState;

    public CategoryChangeMapper(CategoryFilterState filterState) {
        this.$filterState = filterState;
    }

    @Override
    public Object apply(Object value) throws Exception {
        GetCellChangeResponse it = (GetCellChangeResponse) value;
        ScreenUtils.assertRspDataOk(it, false, "data");
        ArrayList bookItems = new ArrayList();
        String logId = it.logID;
        CellViewData cell = it.data.cell;
        // Item building starts at index 0, even when the response is a later page.
        bookItems.addAll(CellHolderFactory.INSTANCE.createCategoryBookItems(logId, cell, 0));
        CategoryPageState pageState = new CategoryPageState();
        CellChangeData data = it.data;
        pageState.nextOffset = data.nextOffset;
        pageState.hasMore = data.hasMore;
        pageState.bookList = bookItems;
        pageState.sessionId = it.data.sessionId;
        // 响应里没有 cell 时沿用筛选状态中的 cell，维度信息始终取自筛选状态
        CellViewData resultCell = it.data.cell;
        if (resultCell == null) {
            resultCell = $filterState != null ? $filterState.cell : null;
        }

        // The chosen cell is changed in place. Its dims are replaced by the filter state's cell
        // dims, or by null when the filter state or its cell is missing. For example, a response
        // cell with dims and a null filter state ends with dims null.
        if (resultCell != null) {
            List<DimItem> dims = null;
            if ($filterState != null && $filterState.cell != null) {
                dims = $filterState.cell.dims;
            }
            resultCell.dims = dims;
        }

        pageState.cell = resultCell;
        return pageState;
    }
}
