/*
 * Turns a GetCommonPlanResponse into the recommend-info map used for reporting. After asserting
 * that the response data is OK, it takes the first cell and builds a two-entry map from that
 * cell's channel id and the response's log id.
 */
package continueread;

import app.image.ScreenUtils;

import com.fenrivel.novel.feature.continueread.ContinueReadImpl;
import com.fenrivel.novel.rpc.model.BookTabInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

 public final class RecommendInfoMapper<T, R> implements Function {
    public final ContinueReadImpl continueRead;

    public RecommendInfoMapper(ContinueReadImpl continueReadImpl) {
        this.continueRead = continueReadImpl;
    }

    // Maps the first cell's channel id and the response log id; null when there is no cell.
    @Override
    public Object apply(Object obj) throws Exception {
        GetCommonPlanResponse planResponse = (GetCommonPlanResponse) obj;
        Intrinsics.checkNotNullParameter(planResponse, "it");
        // The response check runs before any field is read.
        ScreenUtils.assertRspDataOk(planResponse, false, "data");
        Objects.requireNonNull(this.continueRead);
        BookTabInfo bookTabInfo = planResponse.data;
        if (bookTabInfo != null) {
            List<CellViewData> list = bookTabInfo.cells;
            // A null or empty cell list, a null data object or a null first cell all lead to the
            // null return below.
            if (list != null && !list.isEmpty()) {
                CellViewData cellViewData = list.get(0);
                if (cellViewData != null) {
                    Intrinsics.checkNotNullExpressionValue(cellViewData, "get(0)");
                    Pair[] pairs = new Pair[2];
                    // Example: a first cell with channelId 12 and logID abc gives channel_id=12
                    // and request_id=abc. The channel id is converted to text; the log id is used
                    // as it is.
                    String channelId = String.valueOf(cellViewData.channelId);
                    pairs[0] = new Pair<>("channel_id", channelId);
                    String logId = planResponse.logID;
                    pairs[1] = new Pair<>("request_id", logId);
                    return kotlin.collections.MapsKt.mapOf(pairs);
                }
            }
        }
        // In RxJava a map function that returns null makes the stream fail with a
        // NullPointerException. The caller's onErrorReturn then turns that failure into an empty
        // map.
        return null;
    }
}
