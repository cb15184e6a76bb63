/*
 * RxJava success callback for a post report. On SUCCESS it sends 0 to the report action and logs
 * it; for any other code it forwards the numeric error code and logs it with the server message.
 */
package videorec.request;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportResponse;

import io.reactivex.functions.Consumer;

public final class PostReportSuccessConsumer<T> implements Consumer {
    public final String postId;
    public final ReportContentAction repository;

    public PostReportSuccessConsumer(ReportContentAction repository, String postId) {
        this.repository = repository;
        this.postId = postId;
    }

    @Override
    public void accept(Object t) {
        ReportResponse response = (ReportResponse) t;
        ApiErrorCode code = response.code;
        if (code == ApiErrorCode.SUCCESS) {
            this.repository.reportResult(0);
            LogUtils2.infoLog("PostDetailRepository", "report post " + this.postId + " success");
            return;
        }
        // Every code other than SUCCESS takes this path, and its numeric value is passed on.
        this.repository.reportResultOrDefault(code.getValue());
        LogUtils2.errorLogAlt("PostDetailRepository", "report post " + this.postId + " failed error code: " + response.code + ", message: " + response.message);
    }
}
