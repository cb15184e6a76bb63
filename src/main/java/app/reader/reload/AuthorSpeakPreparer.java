/*
 * Supplies a deferred yes-or-no answer for a chapter by reaching the comment actions through the
 * reader context's data controller. A missing controller or delegate gives false, and so does a
 * chapter that is not liked or is blocked. Only a liked chapter that is not blocked waits on the
 * follow-status check and passes its answer on.
 */
package app.reader.reload;

import app.comment.model.CommentActions;
import app.image.LogUtils2;
import app.reader.core.ReaderContext;
import app.util2.AppUtils;
import app.view.host.ViewHost;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 作者想说预加载类，用于预加载作者想说数据
 */
public final class AuthorSpeakPreparer implements ChapterBooleanSource {
    public final ReaderContext readerContext;

    public AuthorSpeakPreparer(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

    @Override
    public Single<Boolean> checkChapter(final String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Callable<Boolean> prepareData = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                CommentActions actions;
                ViewHost dataController = AuthorSpeakPreparer.this.readerContext.dataController;
                if (dataController != null) {
                    actions = dataController.getDelegate();
                } else {
                    actions = null;
                }
                if (actions != null) {
                    // The like and block checks run only when the Single is subscribed. An
                    // exception thrown by them, or by the follow-status wait, reaches the
                    // subscriber as an error.
                    boolean isLiked = actions.isLiked(chapterId);
                    LogUtils2.infoLogAlt("ChapterCommentRePageHan",
                            AppUtils.concatBoolean("[prepareData]start,hasAuthorSpeakData = ", isLiked));
                    if (isLiked && !actions.isBlocked(chapterId)) {
                        // 阻塞等待结果，运行在订阅线程上
                        return actions.checkFollowStatus(chapterId).blockingGet();
                    }
                }
                return false;
            }
        };
        // SingleFromCallable runs prepareData again on every subscription, so the delegate is
        // looked up at subscribe time, not when checkChapter is called.
        SingleFromCallable<Boolean> single = new SingleFromCallable<>(prepareData);
        Intrinsics.checkNotNullExpressionValue(single, "override fun prepareData\u2026ble false\n        }\n    }");
        return single;
    }
}
