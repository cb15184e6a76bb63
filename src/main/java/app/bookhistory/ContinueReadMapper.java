/*
 * Maps a plan response to the book list of its first cell. It is an RxJava Function shared through
 * INSTANCE, and the response is checked by assertRspDataOk before its data is read.
 */
package app.bookhistory;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueReadMapper<T, R> implements Function {
    public static final ContinueReadMapper INSTANCE = new ContinueReadMapper();

    public ContinueReadMapper() {
    }

    @Override
    public final Object apply(Object o) throws Exception {
        GetCommonPlanResponse it1 = (GetCommonPlanResponse) o;
        Intrinsics.checkNotNullParameter(it1, "response");
        ScreenUtils.assertRspDataOk(it1, false, "data");
        List<ApiBookInfo> it;
        // Only cell zero is read. With no cells, a fresh empty ArrayList is returned instead of
        // calling get(0) on an empty list.
        if (it1.data.cells.size() == 0) {
            it = new ArrayList<>();
        } else {
            LogUtils2.infoLogAlt("BookHistoryRepository", AppUtils.appendListSize(it1.data.cells.get(0).books, AppUtils.newBuilderWithText("getContinueReadSheetFromServer cnt: ")));
            // The returned list is the response's own books list, and the log line records its
            // size.
            it = it1.data.cells.get(0).books;
        }
        return it;
    }
}
