/*
 * Success side of a delete-post call. A SUCCESS code reports 0 to the callback. Any other code is
 * passed on as its numeric value and logged together with the server's message.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.social.scene.event.action.DeleteContentAction;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.DeleteObjectResponse;

import io.reactivex.functions.Consumer;

public final class DeletePostSuccessHandler<T> implements Consumer<DeleteObjectResponse> {
    public final DeleteContentAction $callback;
    public final long $postId;

    public DeletePostSuccessHandler(DeleteContentAction deleteContentAction, long postId) {
        this.$callback = deleteContentAction;
        this.$postId = postId;
    }

    @Override
    public final void accept(DeleteObjectResponse deleteObjectResponse) {
        // Enum identity comparison; code is expected to be non-null, since the failure branch
        // calls getValue on it.
        if (deleteObjectResponse.code == ApiErrorCode.SUCCESS) {
            this.$callback.reportResult(0);
            LogUtils2.infoLogAlt("PostDetailRepository", "delete post " + this.$postId + " success");
            return;
        }
        // The callback receives the raw numeric value of the failing code.
        this.$callback.reportResultOrDefault(deleteObjectResponse.code.getValue());
        LogUtils2.errorLogAlt("PostDetailRepository", "delete post " + this.$postId + " failed error code: " + deleteObjectResponse.code + ", message: " + deleteObjectResponse.message);
    }
}
