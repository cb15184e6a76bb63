/*
 * Passes an integer result code through unchanged while reporting it to a DiggContentAction. The
 * SUCCESS value becomes reportResult(0), and any other code goes to reportResultOrDefault. Every
 * code is logged with the comment id.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DiggContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import io.reactivex.functions.Function;

public final class DiggBookCommentResultHandler<T, R> implements Function {
    public final long commentId;
    public final DiggContentAction action;

    public DiggBookCommentResultHandler(long commentId, DiggContentAction diggContentAction) {
        this.commentId = commentId;
        this.action = diggContentAction;
    }

    @Override
    public Object apply(Object obj) {
        Integer code = (Integer) obj;
        LogUtils2.i("PostDetailRepository", "digg book comment " + this.commentId + " and code is " + code.intValue());
        // Compared as int values, since the input is an Integer and not an ApiErrorCode.
        if (code.intValue() == ApiErrorCode.SUCCESS.getValue()) {
            this.action.reportResult(0);
        } else {
            this.action.reportResultOrDefault(code);
        }
        return code;
    }
}
