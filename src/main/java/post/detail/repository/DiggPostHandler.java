/*
 * Map step for a digg on a post. It logs the result code, reports 0 or the failing code to the
 * DiggContentAction, and passes the code through unchanged.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DiggContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;

import io.reactivex.functions.Function;

public final class DiggPostHandler implements Function<Integer, Integer> {
    public final DiggContentAction $callback;
    public final long $postId;

    public DiggPostHandler(long postId, DiggContentAction diggContentAction) {
        this.$postId = postId;
        this.$callback = diggContentAction;
    }

    @Override
    public final Integer apply(Integer code) {
        LogUtils2.infoLogAlt("PostDetailRepository", "digg post " + this.$postId + " and code is " + code.intValue());
        // Compared numerically because the input is an Integer code rather than the enum.
        if (code.intValue() == ApiErrorCode.SUCCESS.getValue()) {
            this.$callback.reportResult(0);
        } else {
            this.$callback.reportResultOrDefault(code);
        }
        return code;
    }
}
