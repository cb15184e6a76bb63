/*
 * Map step for a digg on a comment. It logs the result code, tells the DiggContentAction 0 on
 * success or the code itself on failure, and returns the code unchanged so later steps still see
 * it.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DiggContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import io.reactivex.functions.Function;

public final class DiggCommentHandler implements Function<Integer, Integer> {
    public final DiggContentAction $callback;
    public final long $commentId;

    public DiggCommentHandler(long commentId, DiggContentAction diggContentAction) {
        this.$commentId = commentId;
        this.$callback = diggContentAction;
    }

    @Override
    public final Integer apply(Integer code) {
        LogUtils2.infoLogAlt("PostDetailRepository", "digg post comment " + this.$commentId + " and code is " + code.intValue());
        // The code arrives as a plain Integer, so success is detected by comparing it with
        // SUCCESS's numeric value; a null code would already throw on intValue above.
        if (code.intValue() == ApiErrorCode.SUCCESS.getValue()) {
            this.$callback.reportResult(0);
        } else {
            this.$callback.reportResultOrDefault(code);
        }
        return code;
    }
}
