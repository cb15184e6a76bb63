package app.net.base.rpc.api;

import app.rpc.NovelRpcApi;

import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest;
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse;

import io.reactivex.Observable;

/**
 * The feedback calls' name for the app's server service; hands on to NovelRpcApi.
 */
public final class RpcApi {

    private RpcApi() {
    }

    public static NovelRpcApi.Service getService() {
        return NovelRpcApi.getService();
    }

    public static Observable<GetUserFeedbackReasonInfoResponse> getUserFeedbackReasonInfoRxJava(GetUserFeedbackReasonInfoRequest request) {
        return getService().getUserFeedbackReasonInfoRxJava(request);
    }
}
