/*
 * Mutable, serializable record of what a category screen is showing: category names and ids, tab,
 * dimension, rank, cell, paging and the values handed to each page. CategoryChangeMapper reads
 * cell and its dims. CategoryEventReporter reads the names, ids, rank, hot label and tabName.
 * Serializing the object needs every non-transient field's value to be serializable, including the
 * list elements and the rpc model types.
 */
package app.category.ui.model;

import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.DimItem;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选状态
 */
public class CategoryFilterState implements Serializable {
    /**
     * The id is fixed at 0, so adding fields does not change it; missing fields take their
     * defaults on reading.
     */
    private static final long serialVersionUID = 0L;

    public String categoryName;
    public String source;
    public String detailCategoryName;
    /**
     * Zero-based; the event reporter adds 1 before sending it.
     */
    public int detailRank;
    public boolean labelHot;
    public String categoryId;
    public String categoryGroupId;
    public String categoryGroupName;
    public String bookStatus;
    public CellViewData cell;
    public I18nNovelGenre genre = I18nNovelGenre.NOVEL;
    public String categoryDimension;
    public String tabKey;
    /**
     * Starts as "" rather than null, so it is sent as "source" even when unset.
     */
    public String tabName = "";
    public int tabIndex;

    public ArrayList<CategoryItem> categoryItems = new ArrayList<>();

    public List<DimItem> dims;
    public CategoryFilterRule filterRule;
    public List<String> dimNames;
    public int rank;
    public CategoryPageState pageData;
    public String recommendInfo;
    public long offset;
    public long totalCount;
    public ArrayList<Long> categoryIds = new ArrayList<>();

    // What the category detail page hands each of its pages: the category's own page and sub
    // categories, its shown name and the request and channel it came from.
    public String detailUrl;
    public List<String> subCategoryIds;
    public String showName;
    public String requestId;
    public long sourceId;
    public long channelId;
    public String extraInfo;

}
