/*
 * Converts the common plan reply for the continue-reading card into a ContinueReadModel. It is the
 * map step of requestDataFromServer's server branch. Only the first cell is read, and its book
 * list becomes serverBooks. A reply with no cells gives a model whose serverBooks stays the empty
 * default list.
 */
package app.mine.continueread;

import android.text.TextUtils;

import app.util2.AppUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import java.util.List;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class CommonPlanResponseMapper<T, R> implements Function<GetCommonPlanResponse, ContinueReadModel> {
    public static final CommonPlanResponseMapper INSTANCE = new CommonPlanResponseMapper();

    @Override // io.reactivex.functions.Function
    public ContinueReadModel apply(GetCommonPlanResponse getCommonPlanResponse) throws Exception {
        GetCommonPlanResponse response = getCommonPlanResponse;
        Intrinsics.checkNotNullParameter(response, "response");
        // Runs the response check on the data field before any of that data is read below.
        ScreenUtils.assertRspDataOk(response, false, "data");
        ContinueReadModel model = new ContinueReadModel();
        // Any cells after index 0 are ignored. With zero cells the logging and the assignment are
        // skipped.
        if (response.data.cells.size() != 0) {
            StringBuilder builder = AppUtils.newBuilderWithText("[getDataFromServerInner] cnt: ");
            LogUtils2.infoLogAlt("ContinueMineHelper", AppUtils.appendListSize(response.data.cells.get(0).books, builder));
            if (!TextUtils.isEmpty(response.data.cells.get(0).name)) {
                String name = response.data.cells.get(0).name;
                Intrinsics.checkNotNullExpressionValue(name, "response.data.cells[0].name");
                Intrinsics.checkNotNullParameter(name, "<set-?>");
            }
            List<ApiBookInfo> books = response.data.cells.get(0).books;
            Intrinsics.checkNotNullExpressionValue(books, "response.data.cells[0].books");
            Intrinsics.checkNotNullParameter(books, "<set-?>");
            // Replaces the default empty list, so later readers see the server's book order as it
            // arrived.
            model.serverBooks = books;
        }
        return model;
    }
}
