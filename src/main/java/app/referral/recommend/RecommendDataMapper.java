/*
 * Validates a plan response and converts its first cell into a ReferralBookCellModel with its
 * source and request id set. It differs from RecommendDataLoggingMapper only in logging nothing
 * and throwing IllegalArgumentException. That exception is unchecked, so in an RxJava chain it
 * reaches onError the same way.
 */
package app.referral.recommend;

import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import push.util.PushUtils;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendDataMapper<T, R> implements Function {
    public static final RecommendDataMapper INSTANCE = new RecommendDataMapper<>();

    @Override
    public Object apply(Object response) throws Exception {
        GetCommonPlanResponse getCommonPlanResponse = (GetCommonPlanResponse) response;
        Intrinsics.checkNotNullParameter(getCommonPlanResponse, "it");
        // The response check runs before any field is read.
        ScreenUtils.assertRspDataOk(getCommonPlanResponse, false, "data");
        BookTabInfo bookTabInfo = getCommonPlanResponse.data;
        // A null data object or an empty cells list both throw, with the logID appended directly
        // after the message.
        if (bookTabInfo == null || AppUtils.isNullOrEmpty(bookTabInfo.cells)) {
            throw new IllegalArgumentException(app.util2.AppUtils.newStringBuilder("loadRecommendData invalid data ")
                    .append(getCommonPlanResponse.logID).toString());
        }
        // Later cells are ignored, so a multi-cell response yields only the first cell's books.
        Object firstCell = getCommonPlanResponse.data.cells.get(0);
        Intrinsics.checkNotNullExpressionValue(firstCell, "it.data.cells[0]");
        CellViewData cellViewData = (CellViewData) firstCell;
        String requestId = getCommonPlanResponse.logID;
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
        ReferralBookCellModel referralBookCellModel = new ReferralBookCellModel(cellViewData);
        referralBookCellModel.source = cellViewData.buttonText;
        // A missing logID is stored as an empty string.
        if (requestId == null) {
            requestId = "";
        }
        referralBookCellModel.setRequestId(requestId);
        // A cell that parses but holds no books is treated as invalid data, like a missing cell.
        if (AppUtils.isNullOrEmpty(referralBookCellModel.getBookList())) {
            throw new IllegalArgumentException(app.util2.AppUtils.newStringBuilder("loadRecommendData invalid data booklist empty")
                    .append(getCommonPlanResponse.logID).toString());
        }
        // A count other than 18, for example 20, is reported with the count and logID but does not
        // fail the load.
        if (referralBookCellModel.getBookList().size() != 18) {
            PushUtils.reportUnreachable(app.util2.AppUtils.newStringBuilder("loadRecommendData size mismatch ")
                    .append(referralBookCellModel.getBookList().size()).append(",logid:")
                    .append(getCommonPlanResponse.logID).toString());
        }
        return referralBookCellModel;
    }
}
