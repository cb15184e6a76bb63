package app.rpc;

import app.rpc.api.BookshelfApi;
import app.rpc.api.GrowthApi;
import app.rpc.api.ReaderApi;
import app.rpc.api.SearchApi;
import app.rpc.api.TalveTixApi;
import app.rpc.api.UgcCommentApi;
import app.rpc.api.UserApi;

import com.fenrivel.novel.rpc.model.GetBookCommentListRequest;
import com.fenrivel.novel.rpc.model.GetBookCommentListResponse;

import io.reactivex.Observable;

/**
 * The app's calls to its server as one service: every call of the api interfaces, made through
 * RpcService like each of them.
 */
public final class NovelRpcApi {

    /** All the calls of the app's api interfaces under one type. */
    public interface Service extends BookshelfApi, GrowthApi, ReaderApi, SearchApi, TalveTixApi, UgcCommentApi, UserApi {
    }

    private NovelRpcApi() {
    }

    public static Service getService() {
        return RpcService.createService(Service.class);
    }

    public static Observable<GetBookCommentListResponse> getBookCommentListRxJava(GetBookCommentListRequest request) {
        return getService().getBookCommentListRxJava(request);
    }
}
