/*
 * Validates a plan response and builds a ReferralBookCellModel from its first cell, logging the
 * raw data first. Missing data, no cells or an empty book list throw a checked Exception, which
 * surfaces as a stream error. A book count other than 18 is only reported, and the model is still
 * returned.
 */
package app.referral.recommend;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import push.util.PushUtils;

import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendDataLoggingMapper<T, R> implements Function {
    public static final RecommendDataLoggingMapper INSTANCE = new RecommendDataLoggingMapper<>();

    @Override
    public Object apply(Object obj) throws Exception {
        GetCommonPlanResponse it = (GetCommonPlanResponse) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        // Logging happens before validation, so invalid payloads are recorded too.
        LogUtils2.infoLogAlt("ReferralRHelper", "cash_referral_recommend_comic " + it.data);
        BookTabInfo data = it.data;
        // A null data object and an empty cells list are rejected alike. The logID is appended
        // straight after the message with no separator.
        if (data == null || AppUtils.isNullOrEmpty(data.cells)) {
            throw new Exception(app.util2.AppUtils.newStringBuilder("loadRecommendData invalid data ").append(it.logID)
                    .toString());
        }
        // Only the first cell is used; any further cells are ignored.
        Object cell = it.data.cells.get(0);
        Intrinsics.checkNotNullExpressionValue(cell, "it.data.cells[0]");
        CellViewData cellViewData = (CellViewData) cell;
        String str = it.logID;
        Intrinsics.checkNotNullParameter(cellViewData, "cell");
        ReferralBookCellModel referralBookCellModel = new ReferralBookCellModel(cellViewData);
        referralBookCellModel.source = cellViewData.buttonText;
        // A null logID becomes an empty string, so the model never holds a null request id.
        if (str == null) {
            str = "";
        }
        referralBookCellModel.setRequestId(str);
        if (AppUtils.isNullOrEmpty(referralBookCellModel.getBookList())) {
            throw new Exception(app.util2.AppUtils.newStringBuilder("loadRecommendData invalid data booklist empty")
                    .append(it.logID).toString());
        }
        // Worked example: 12 books reports "loadRecommendData size mismatch 12,logid:" followed by
        // the logID, and the 12-book model is still returned.
        if (referralBookCellModel.getBookList().size() != 18) {
            PushUtils.reportUnreachable(app.util2.AppUtils.newStringBuilder("loadRecommendData size mismatch ")
                    .append(referralBookCellModel.getBookList().size()).append(",logid:").append(it.logID)
                    .toString());
        }
        return referralBookCellModel;
    }
}
