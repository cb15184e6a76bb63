/*
 * Maps the typo feedback-reason RPC response to its data payload for an RxJava chain. The response
 * is cast, null-checked and passed through ScreenUtils.assertRspDataOk before data is read, and
 * then both reason lists are logged under the repo tag. INSTANCE holds no state.
 */
package app.feedback.reason;

import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class TypoReasonMapper<T, R> implements Function {
    public static final TypoReasonMapper INSTANCE = new TypoReasonMapper<>();

    @Override
    public Object apply(Object response) throws Exception {
        GetUserFeedbackReasonInfoResponse it = (GetUserFeedbackReasonInfoResponse) response;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        FeedbackReasonRepo repo = FeedbackReasonRepo.instance;
        LogUtils2.errorLogAlt(FeedbackReasonRepo.TAG, "getUserFeedbackTypoReasonInfo reasonList: " + it.data.reasonList + ", reasonKeyList: " + it.data.reasonStarlingKeyList);
        return it.data;
    }
}
