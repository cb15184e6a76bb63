package app.network.api.rpc.client;

import app.rpc.NovelRpcApi;

import com.fenrivel.novel.rpc.model.GetBookReadHistoryRequest;
import com.fenrivel.novel.rpc.model.GetBookReadHistoryResponse;
import com.fenrivel.novel.rpc.model.UpdateBookReadHistoryRequest;
import com.fenrivel.novel.rpc.model.UpdateBookReadHistoryResponse;

import io.reactivex.Observable;

/**
 * app.util2.AppUtils under the package the reading history imports it from, with the server calls
 * of the reading history.
 */
public class AppUtils extends app.util2.AppUtils {

    public static TaskService getTaskService() {
        return new TaskService();
    }

    /** The reading-history calls of the app's server, under the names the history calls them by. */
    public static final class TaskService {

        public Observable<UpdateBookReadHistoryResponse> updateReadHistory(UpdateBookReadHistoryRequest request) {
            return NovelRpcApi.getService().updateBookReadHistory(request);
        }

        public Observable<GetBookReadHistoryResponse> getReadHistory(GetBookReadHistoryRequest request) {
            return NovelRpcApi.getService().getBookReadHistory(request);
        }
    }
}
