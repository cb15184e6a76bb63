/*
 * RxJava error callback for a post report. It forwards the throwable to the report action, then
 * logs the failure with the post id and the error message.
 */
package videorec.request;

import app.image.LogUtils2;
import app.social.scene.event.action.ReportContentAction;

import io.reactivex.functions.Consumer;

public final class PostReportErrorConsumer<T> implements Consumer {
    public final String postId;
    public final ReportContentAction repository;

    public PostReportErrorConsumer(ReportContentAction repository, String postId) {
        this.repository = repository;
        this.postId = postId;
    }

    @Override
    public void accept(Object t) {
        Throwable e = (Throwable) t;
        this.repository.reportError(e);
        LogUtils2.errorLogAlt("PostDetailRepository", "report post " + this.postId + " failed, message: " + e.getMessage());
    }
}
