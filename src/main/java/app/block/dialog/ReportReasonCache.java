/*
 * Static holder for the last loaded feedback reasons and an RxJava subscription handle.
 */
package app.block.dialog;

import com.fenrivel.novel.rpc.model.FeedbackReasonInfo;

import io.reactivex.disposables.Disposable;

public final class ReportReasonCache {
    public static FeedbackReasonInfo reasonInfo;
    public static Disposable disposable;
}
