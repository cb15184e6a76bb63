package app.net.rpc.api.client;

import app.rpc.NovelRpcApi;

import com.fenrivel.novel.rpc.model.GetBookCommentListRequest;
import com.fenrivel.novel.rpc.model.GetBookCommentListResponse;

import io.reactivex.Observable;

/**
 * The social calls' name for the app's server service; hands on to NovelRpcApi.
 */
public final class RpcApi {

    private RpcApi() {
    }

    public static NovelRpcApi.Service getService() {
        return NovelRpcApi.getService();
    }

    public static Observable<GetBookCommentListResponse> getBookCommentListRxJava(GetBookCommentListRequest request) {
        return NovelRpcApi.getBookCommentListRxJava(request);
    }
}
