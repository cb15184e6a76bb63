package app.category.ui.model;

import app.talvetix.cell2.NonParsingCellModel;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One loaded page of category books. nextOffset and hasMore drive the next request.
 */
public final class CategoryPageState implements Serializable {

    private static final long serialVersionUID = 0L;

    public long nextOffset;
    public boolean hasMore;
    /** The category this page of books was loaded for; setTabName sets it with the tab name, the category's id. */
    public String categoryId;
    public String sessionId;
    public CellViewData cell;
    public CellViewData extraCell;
    public String tabName = "";
    public List<NonParsingCellModel> bookList = new ArrayList<>();
    /**
     * The book-list handlers overwrite this with their forceRefresh flag.
     */
    public boolean cacheEnabled = true;

    public final void setTabName(String tabName) {
        this.tabName = tabName;
        this.categoryId = tabName;
    }
}
