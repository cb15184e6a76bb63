/*
 * Turns a cell change response into the cell model that the category holders display, choosing the
 * model by the owning CellChangeCache's show type. The rank-with-tags type builds from the first
 * sub-cell. Other types build a search model or a plain category model, depending on the page. A
 * built model with a non-negative selected index clears its cell's cache entries. CellCache then
 * restores the tags, and the model takes the response's session id, more flag and next offset.
 * When no model is built, null is returned.
 */
package app.talvetix.category.preference;

import com.fenrivel.novel.pages.talvetix.holder.category.CategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.talvetix.holder.category.RankWithTagsHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.NovelShowType;

import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Objects;

import app.talvetix.cell.PageArgs;
import app.page.cache.CellCache;
import app.talvetix.cell2.TagCell;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.TagDataModel;
import app.image.ScreenUtils;

public final class CellChangeResponseMapper<T, R> implements Function<GetCellChangeResponse, TagCell> {
    public final PageArgs $args;
    public final TagDataModel $categoryModel;
    public final CellChangeCache this$0;

    public CellChangeResponseMapper(CellChangeCache cellChangeCache, PageArgs pageArgs, TagDataModel tagDataModel) {
        this.this$0 = cellChangeCache;
        this.$args = pageArgs;
        this.$categoryModel = tagDataModel;
    }

    @Override // io.reactivex.functions.Function
    public TagCell apply(GetCellChangeResponse response) throws Exception {
        // Called before any field of response.data is read.
        ScreenUtils.assertRspDataOk(response, false, "data");
        NovelShowType showType = this.this$0.showType;
        // Used when the response has no logID, so the request id is never null.
        String emptyRequestId = "";
        TagCell result = null;
        TagCell cellModel;
        switch (showType) {
            case WD_RANKLIST_WTIH_TAG: {
                CellViewData cell = response.data.cell;
                String logID = response.logID;
                Collection subCells = cell.subCells;
                CellViewData subCell;
                // A null or empty sub-cell list builds no model, and the result is null.
                if (subCells == null || subCells.isEmpty()) {
                    subCell = null;
                } else {
                    subCell = cell.subCells.get(0);
                }
                if (subCell == null) {
                    cellModel = null;
                    break;
                }
                cellModel = new RankWithTagsHolder.RankWithTagsData(subCell.tags, cell, subCell.showCategorySetting);
                cellModel.setRequestId(logID != null ? logID : emptyRequestId);
                // Clears the cached responses and saved category for the model's cell, so the next
                // load for that cell finds no cached response.
                if (cellModel.selectedIndex >= 0) {
                    CellChangeCache.helper.clearCache(cellModel);
                }
                break;
            }
            default: {
                CellViewData cell = response.data.cell;
                String logID = response.logID;
                PageArgs pageArgs = this.$args;
                boolean isSearch = pageArgs.isSearch();
                String source = pageArgs.getSource();
                // On search pages the model also carries the page source as its query.
                if (isSearch) {
                    SearchCategoryHorizonListItemHolder.CategoryData2 searchData = new SearchCategoryHorizonListItemHolder.CategoryData2(cell.tags, cell);
                    cellModel = searchData;
                    searchData.query = source;
                } else {
                    cellModel = new CategoryHorizonListItemHolder.CategoryCellData(cell.tags, cell, cell.showCategorySetting);
                }
                cellModel.setRequestId(logID != null ? logID : emptyRequestId);
                if (cellModel.selectedIndex >= 0) {
                    CellChangeCache.helper.clearCache(cellModel);
                }
                break;
            }
        }
        if (!(cellModel instanceof TagCell)) {
            cellModel = null;
        }
        if (cellModel != null) {
            CategoryDataModel categoryModel = this.$categoryModel;
            PageArgs pageArgs = this.$args;
            CellCache companion = CellCache.getInstance();
            CellCache cellCache = CellCache.getInstance();
            String categoryId = categoryModel.categoryId;
            CellViewData cell = response.data.cell;
            Objects.requireNonNull(cellCache);
            // The scene is "search" or "talvetix" depending on the page. The category id comes
            // from the requested model, not the response.
            cellCache.restoreTags(pageArgs.isSearch() ? "search" : "talvetix", categoryId, cell);
            // Copies the paging state so the next load continues from the response's offset within
            // the same session.
            CellChangeData cellChangeData = cellModel.getMCellChangeData();
            CellChangeData responseData = response.data;
            cellChangeData.sessionId = responseData.sessionId;
            cellChangeData.hasMore = responseData.hasMore;
            cellChangeData.nextOffset = responseData.nextOffset;
            cellModel.setSessionId(responseData.sessionId);
            result = cellModel;
        }
        return result;
    }
}
