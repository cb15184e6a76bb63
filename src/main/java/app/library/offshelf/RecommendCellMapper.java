/*
 * Turns a checked plan response into a list of cell holders for the off-shelf page. It is an
 * RxJava Function shared through INSTANCE.
 */
package app.library.offshelf;

import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.cell.SceneType;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendCellMapper<T, R> implements Function {
    public static final RecommendCellMapper INSTANCE = new RecommendCellMapper();

    public RecommendCellMapper() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GetCommonPlanResponse it = (GetCommonPlanResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        List datas = new ArrayList();

        List<CellViewData> rowList = it.data.cells;
        // When the cells are empty, the list is returned empty and not null, so a consumer can
        // call firstOrNull on it.
        if (!MonitorUtils.isEmptyCollection(it.data.cells)) {
            Intrinsics.checkNotNullExpressionValue(rowList, "it.data.cells");
            // Each holder is built with the response logID and the OFFSHELF page type and scene,
            // which ties it to this request and page.
            datas.addAll(CellHolderFactory.INSTANCE.buildCellHolders(
                    rowList,
                    it.logID,
                    new PageArgs(PageType.OFFSHELF, SceneType.OFFSHELF.getScene())
            ));
        }
        return datas;
    }
}
