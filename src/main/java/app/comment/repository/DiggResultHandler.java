/*
 * Last map step of the digg stream. It logs the integer result code for the comment, reports
 * success or failure to the given DiggContentAction and passes the code on unchanged to the
 * subscriber.
 */
package app.comment.repository;

import app.image.LogUtils2;

import app.social.scene.event.action.DiggContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class DiggResultHandler<T, R> implements Function {
    public final long commentId;

    public final DiggContentAction diggContentAction;

    public DiggResultHandler(long commentId, DiggContentAction diggContentAction) {
        this.commentId = commentId;
        this.diggContentAction = diggContentAction;
    }

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(num, "it");
        LogUtils2.infoLogAlt("PostDetailRepository", "digg chapter comment " + this.commentId + " and code is " + num.intValue());
        // Only a code equal to ApiErrorCode.SUCCESS counts as success; any other code, including
        // the ones put in by onErrorReturn, goes to onFail with that code.
        if (num.intValue() == ApiErrorCode.SUCCESS.getValue()) {
            this.diggContentAction.onSuccess(0);
        } else {
            this.diggContentAction.onFail(num);
        }
        return num;
    }
}
