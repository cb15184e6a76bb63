/*
 * On a successful fetch, posts the user's own comment and the book's comment count as success
 * resources to the helper's live data, then logs the whole result.
 */
package app.comment.helper2;

import app.image.LogUtils2;
import app.resource.Resource;
import app.social.comment.model.WrappedBookCommentModel;

public final class MyBookCommentConsumer<T> implements io.reactivex.functions.Consumer<WrappedBookCommentModel> {
    public final CommentHelper helper;

    public MyBookCommentConsumer(CommentHelper commentHelper) {
        this.helper = commentHelper;
    }

    public final void accept(WrappedBookCommentModel wrappedBookCommentModel) {
        // Null data is still posted with success status, and postValue lets this run off the main
        // thread.
        this.helper.myBookComment.postValue(new Resource(Resource.Status.SUCCESS, wrappedBookCommentModel.bookCommentModel, null, null));
        this.helper.commentCount.postValue(new Resource(Resource.Status.SUCCESS, wrappedBookCommentModel.commentCount, null, null));
        LogUtils2.infoLog("CommentHelper", "onCreate getMyBookComment success: " + wrappedBookCommentModel);
    }
}
