/*
 * Handles the server's answer to a progress upload. Every response code is logged, but only
 * ApiErrorCode.SUCCESS leads further. In that case the batch is logged, progress is optionally
 * refreshed, and the batch is saved with the first flag true; the failure path in
 * UploadErrorConsumer passes false instead.
 */
package app.progress2;

import app.book.db.BookProgress;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportUserReadHistoryResponse;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class UploadResultConsumer<T> implements Consumer<ReportUserReadHistoryResponse> {
    public final ReadProgressRepository manager;
    public final List<? extends BookProgress> progresses;
    public final boolean refresh;

    /**
     * Arguments come in a different order than in UploadErrorConsumer: the list, then the refresh
     * flag, then the repository.
     */
    public UploadResultConsumer(List<? extends BookProgress> progresses, boolean refresh, ReadProgressRepository manager) {
        this.progresses = progresses;
        this.refresh = refresh;
        this.manager = manager;
    }

    @Override
    public final void accept(ReportUserReadHistoryResponse it) {
        LogUtils2.infoLogAlt("BookProgressManager", AppUtils.newBuilderWithText("uploadProgresses done, ").append(it.code).toString());
        if (it.code == ApiErrorCode.SUCCESS) {
            LogUtils2.infoLogAlt("BookProgressManager", AppUtils.newBuilderWithText("uploadProgresses done, ").append(this.progresses).toString());
            // When a refresh is asked for, it runs before the batch is saved.
            if (this.refresh) {
                ReadProgressRepository.updateProgress$default(this.manager, false, false, 3);
            }
            ReadProgressRepository.saveProgresses(this.manager, progresses, true, false);
        }
    }
}
