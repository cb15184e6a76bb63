/*
 * Maps a feedback-reason RPC response to its data payload for use as an RxJava map function. The
 * response is cast, null-checked and run through ScreenUtils.assertRspDataOk before data is read,
 * and then both reason lists are logged under the repo tag. The single INSTANCE holds no state and
 * can be reused across chains.
 */
package app.feedback.reason;

import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerReasonMapper<T, R> implements Function {
    public static final AudioPlayerReasonMapper INSTANCE = new AudioPlayerReasonMapper<>();

    @Override
    public Object apply(Object response) throws Exception {
        GetUserFeedbackReasonInfoResponse it = (GetUserFeedbackReasonInfoResponse) response;
        Intrinsics.checkNotNullParameter(it, "it");
        ScreenUtils.assertRspDataOk(it, false, "data");
        FeedbackReasonRepo repo = FeedbackReasonRepo.instance;
        LogUtils2.errorLogAlt(FeedbackReasonRepo.TAG, "getUserFeedbackAudioPlayerReasonInfo reasonList: " + it.data.reasonList + ", reasonKeyList: " + it.data.reasonStarlingKeyList);
        return it.data;
    }
}
