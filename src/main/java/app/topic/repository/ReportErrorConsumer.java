/*
 * Error callback for the report-comment request. It logs the comment id and the throwable's
 * message at error level; a null message is printed as "null" by StringBuilder.
 */
package app.topic.repository;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class ReportErrorConsumer implements Consumer {
    public final long commentId;

    public ReportErrorConsumer(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public final void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        StringBuilder sb = new StringBuilder("report topic comment ");
        sb.append(this.commentId);
        sb.append(" failed, error message: ");
        sb.append(throwable.getMessage());
        LogUtils2.errorLogAlt("TopicRepository", sb.toString());
    }
}
