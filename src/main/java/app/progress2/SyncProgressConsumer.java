/*
 * Takes a server read-history response, logs how many records it carries and passes them to
 * ReadProgressRepository.applyServerHistory with true as the flag. ScreenUtils.assertRspDataOk
 * checks the response against its data field first. The log and apply steps run only when that
 * call returns normally.
 */
package app.progress2;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ReadHistoryInfo;
import com.fenrivel.novel.rpc.model.SyncUserReadHistoryResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class SyncProgressConsumer<T> implements Consumer<SyncUserReadHistoryResponse> {
    public final ReadProgressRepository manager;

    public SyncProgressConsumer(ReadProgressRepository manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(SyncUserReadHistoryResponse it) throws Exception {
        ScreenUtils.assertRspDataOk(it, false, "data");
        StringBuilder builder = new StringBuilder().append("sync progress from server total:");
        LogUtils2.infoLogAlt("BookProgressManager", AppUtils.appendListSize(it.data.readHistory, builder));
        List<ReadHistoryInfo> records = it.data.readHistory;
        // A null readHistory list stops here with a NullPointerException, after the count has
        // already been logged.
        Intrinsics.checkNotNullExpressionValue(records, "it.data.readHistory");
        ReadProgressRepository.applyServerHistory(this.manager, records, true);
    }
}
