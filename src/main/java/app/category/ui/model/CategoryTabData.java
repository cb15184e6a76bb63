/*
 * Cell model for the category tab. It wraps a CellViewData through BaseCellModel and carries the
 * dimensions, filter rule, book items, paging flag and ids. CategoryTabFetcher returns it and
 * stamps its session id, and TabDataSuccessHandler only treats it as usable when dims is
 * non-empty.
 */
package app.category.ui.model;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.NonParsingCellModel;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.DimItem;

import java.util.ArrayList;
import java.util.List;

public final class CategoryTabData extends BaseCellModel {

    public List<DimItem> dims; // 维度信息
    public CategoryFilterRule filterRule; // 筛选信息
    public List<NonParsingCellModel> bookItems = new ArrayList<>(); // 书籍项

    /**
     * Starts true, so more data is assumed until a load says otherwise.
     */
    public boolean hasMore = true; // 是否还有更多数据
    public String requestId = ""; // 请求ID
    public String sessionId = ""; // 会话ID
    public long total; // 总数
    public List<Long> ids; // ID列表
    public List<? extends ApiBookInfo> books; // 书籍信息
    /**
     * The category and dimension the cell arrives selected on.
     */
    public String selectCategoryId;
    public String selectCategoryDim;

    public CategoryTabData(CellViewData cell) {
        super(cell);
    }
}
