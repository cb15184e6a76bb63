/*
 * Rx mapping step that turns a cell-change response into the book mall's list of cell models and
 * records that list on the shared RequestTrackMark. It checks the response data, then replaces the
 * tracker's pageData with a fresh state and updates its durations. It builds models from the
 * response cell, using page args that carry the tab scene and a count taken from the column model,
 * and stamps each model with the response session id. It hands the list and the response's hasMore
 * to updateCells, then returns the list. An empty result throws TalveTixException, which the Rx
 * chain delivers as its error.
 */
package talvetix.page.cache;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.cell2.ColumnCellModel;
import app.talvetix.cell2.NonParsingCellModel;
import app.cache.talvetix.TalveTixPageState;
import app.cache.talvetix.RequestTrackMark;
import app.image.ScreenUtils;
import app.monitor.error.TalveTixException;
import app.player.callback.AppUtils;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * 将 cell 变更响应转换为书城卡片列表
 */
public final class CellChangeMapper<T, R> implements Function {

    public final RequestTrackMark pageController;
    public final TabScene tabScene;
    public final ColumnCellModel cellContext;

    public CellChangeMapper(RequestTrackMark requestTrackMark, TabScene tabScene, ColumnCellModel columnCellModel) {
        this.pageController = requestTrackMark;
        this.tabScene = tabScene;
        this.cellContext = columnCellModel;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        GetCellChangeResponse getCellChangeResponse = (GetCellChangeResponse) obj;
        Intrinsics.checkNotNullParameter(getCellChangeResponse, "it");
        ScreenUtils.assertRspDataOk(getCellChangeResponse, false, "data");
        RequestTrackMark requestTrackMark = this.pageController;
        Objects.requireNonNull(requestTrackMark);
        Intrinsics.checkNotNullParameter(getCellChangeResponse, "response");
        // Mask 30 makes the new state start with hasMore false and LazyLoad; that constructor
        // leaves logId null whatever is passed.
        requestTrackMark.pageData = new TalveTixPageState(getCellChangeResponse.logID, null, false, null, null, 30);
        requestTrackMark.updateDurations();
        ArrayList arrayList = new ArrayList();

        CellHolderFactory cellHolderFactory = CellHolderFactory.INSTANCE;
        String str = getCellChangeResponse.logID;
        CellViewData cellViewData = getCellChangeResponse.data.cell;

        Intrinsics.checkNotNullExpressionValue(cellViewData, "it.data.cell");
        PageArgs pageArgs = new PageArgs(PageType.TALVETIX, null, 2);
        TabScene tabScene = this.tabScene;
        ColumnCellModel columnCellModel = this.cellContext;
        pageArgs.withTabScene(tabScene);
        int offset = columnCellModel.pinned;
        // The count is the column count plus the pinned offset, e.g. 3 columns with pinned 1 gives
        // retryCount 4.
        pageArgs.retryCount = columnCellModel.getColumnCount() + offset;

        List<NonParsingCellModel> createInfiniteBookHoldersWithId = cellHolderFactory.createInfiniteBookHoldersWithId(str, cellViewData, pageArgs);
        // This cast requires the factory to return an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<NonParsingCellModel> arrayList2 = (ArrayList) createInfiniteBookHoldersWithId;
        Iterator<NonParsingCellModel> it = arrayList2.iterator();
        while (it.hasNext()) {
            it.next().setSessionId(getCellChangeResponse.data.sessionId);
        }
        arrayList.addAll(createInfiniteBookHoldersWithId);
        if (AppUtils.isNullOrEmpty(arrayList)) {
            throw new TalveTixException(100_000_005, "request success but parse empty data", getCellChangeResponse.logID, null, null, 24);
        }
        // Reached only with a non-empty list, after pageData was reset above.
        this.pageController.updateCells(arrayList, getCellChangeResponse.data.hasMore);
        return arrayList;
    }
}
