/*
 * Stores feedback reason data from a successful load in the static ReportReasonCache.
 */
package app.block.dialog;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse;

import io.reactivex.functions.Consumer;

/**
 * 加载原因成功处理器
 */
public final class ReasonLoadSuccessConsumer<T> implements Consumer<GetUserFeedbackReasonInfoResponse> {
    public static final ReasonLoadSuccessConsumer INSTANCE = new ReasonLoadSuccessConsumer<>();

    @Override
    public void accept(GetUserFeedbackReasonInfoResponse t) {
        LogUtils2.debugLog("ReportReasonHelper", "loadReason success and code is " + t.code);
        
        // A non-success code leaves the previously cached reasons in place instead of clearing
        // them.
        if (t.code == ApiErrorCode.SUCCESS) {
            ReportReasonCache.reasonInfo = t.data;
        }
    }
}
