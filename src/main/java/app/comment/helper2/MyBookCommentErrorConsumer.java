/*
 * On a failed fetch, posts error resources with no data and an empty message to both live data so
 * observers see the failure, then logs the throwable.
 */
package app.comment.helper2;

import app.image.LogUtils2;
import app.resource.Resource;

public final class MyBookCommentErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final CommentHelper helper;

    public MyBookCommentErrorConsumer(CommentHelper commentHelper) {
        this.helper = commentHelper;
    }

    public final void accept(Throwable th) {
        this.helper.myBookComment.postValue(new Resource(Resource.Status.ERROR, null, "", null));
        this.helper.commentCount.postValue(new Resource(Resource.Status.ERROR, null, "", null));
        LogUtils2.infoLog("CommentHelper", "onCreate getMyBookComment failed: " + th);
    }
}
