/*
 * Turns a home-page response into the one CategoryTabData the category tab needs. It checks the
 * response and takes the first book tab whose tabType is 1. It builds cell models from that tab's
 * cells, sets each model's request id to the response log id, and returns the first model with the
 * tab's session id. When the first model is not a CategoryTabData, it throws a CategoryException,
 * which RxJava passes downstream as an error.
 */
package app.category.ui.model;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.image.ScreenUtils;
import app.monitor.error.CategoryException;
import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.BookTabData;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

public final class CategoryTabFetcher<T, R> implements Function {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final CategoryTabFetcher INSTANCE = new CategoryTabFetcher<>();


    public CategoryTabFetcher() {
    }


    @Override
    public Object apply(Object value) throws Exception {
        GetTalveTixHomePageResponse response = (GetTalveTixHomePageResponse) value;
        ScreenUtils.assertRspDataOk(response, false, "data");

        String sessionId = null;
        List items = new ArrayList();
        BookTabData data = response.data;
        BookTabInfo tabInfo = null;
        // 取第一个 tabType 为 1 的 tab
        if (data != null) {
            List<BookTabInfo> tabInfos = data.bookTabInfos;
            if (tabInfos != null) {
                Iterator<BookTabInfo> iterator = tabInfos.iterator();
                while (iterator.hasNext()) {
                    BookTabInfo it = iterator.next();
                    // Only the first tab with type 1 counts. When none match, sessionId stays
                    // null, no cells are built, and the check below throws.
                    if (it.tabType == 1L) {
                        tabInfo = it;
                        break;
                    }
                }
            }

            if (tabInfo != null) {
                sessionId = tabInfo.sessionId;
            }
        }

        String logId = response.logID;
        PageArgs args = new PageArgs(PageType.CATEGORY, null, 2);
        List cellItems = new ArrayList();
        if (tabInfo != null) {
            List<CellViewData> cells = tabInfo.cells;
            if (cells != null) {
                cellItems.addAll(CellHolderFactory.INSTANCE.createCategoryCellItems(cells, logId, args));
            }
        }

        // A null log id is stored as "" on each model.
        for (Object item : cellItems) {
            ((BaseCellModel) item).setRequestId(logId == null ? "" : logId);
        }
        items.addAll(cellItems);

        // A tab with no cells gives an empty list and throws code 100000005 with the response text
        // and its log id. So does a list whose first model is some other cell type.
        if (AppUtils.isNullOrEmpty(items) || !(items.get(0) instanceof CategoryTabData)) {
            throw new CategoryException(100000005, "category tab request back，but no available data , response = " + response, response.logID, null, 8);
        }

        Object first = items.get(0);
        // The check above already ensures the first item's type, so tabData is non-null here.
        CategoryTabData tabData = first instanceof CategoryTabData ? (CategoryTabData) first : null;
        if (tabData != null) {
            tabData.setSessionId(sessionId);
        }
        return tabData;
    }
}
