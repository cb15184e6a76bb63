/*
 * Maps a feedback-reason RPC response straight to its reasonList for an RxJava chain, dropping the
 * rest of data. The response is cast, null-checked and passed through ScreenUtils.assertRspDataOk
 * before the list is logged and returned. INSTANCE is stateless and can be reused.
 */
package app.feedback.reason;

import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ReasonListMapper<T, R> implements Function {
    public static final ReasonListMapper INSTANCE = new ReasonListMapper<>();

    @Override
    public Object apply(Object response) throws Exception {
        GetUserFeedbackReasonInfoResponse it = (GetUserFeedbackReasonInfoResponse) response;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        FeedbackReasonRepo repo = FeedbackReasonRepo.instance;
        LogUtils2.errorLogAlt(FeedbackReasonRepo.TAG, "getUserFeedbackReasonInfo:" + it.data.reasonList);
        return it.data.reasonList;
    }
}
