/*
 * Answers, as a Single, the comment delegate's like-status check for a chapter. It falls back to
 * just(false) when the data controller, its delegate, or the Single the delegate returns is null.
 */
package app.reader.reload;

import app.comment.model.CommentActions;
import app.reader.core.ReaderContext;
import app.view.host.ViewHost;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * 检查章节数据的类，用于判断章节是否包含特定数据
 */
public final class PageDataChecker implements ChapterBooleanSource {
    public final ReaderContext readerContext;

    public PageDataChecker(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

    @Override
    public Single<Boolean> checkChapter(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Single<Boolean> checkLikeStatus;
        ViewHost dataController = readerContext.dataController;
        if (dataController != null) {
            CommentActions actions = dataController.getDelegate();
            if (actions != null) {
                // The delegate's Single is returned as it is, so its threading and any error it
                // emits reach the subscriber unchanged.
                checkLikeStatus = actions.checkLikeStatus(chapterId);

                if (checkLikeStatus == null) {
                    Single<Boolean> justFalse = Single.just(false);
                    Intrinsics.checkNotNullExpressionValue(justFalse, "just(false)");
                    return justFalse;
                }
                return checkLikeStatus;
            }
        }
        // Reached when there is no data controller or the controller has no delegate.
        checkLikeStatus = Single.just(false);
        Intrinsics.checkNotNullExpressionValue(checkLikeStatus, "just(false)");
        return checkLikeStatus;
    }
}
