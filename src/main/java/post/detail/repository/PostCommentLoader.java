/*
 * Requests a page of a post's comments from the comment service at the loader's current offset.
 * The response is mapped through PostCommentListMapper, which writes the next offset and hasMore
 * back into this loader. Requests therefore need to run one after another: a request issued before
 * the previous response is mapped reuses the old offset.
 */
package post.detail.repository;

import app.player.callback.AppUtils;
import app.social.comment.model.CommentModel;

import com.fenrivel.novel.rpc.model.GetPostCommentListRequest;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public final class PostCommentLoader {
    /**
     * Starts true and changes only when a mapped response sets it; loadMorePostComment does not
     * check it.
     */
    public boolean hasMore = true;
    /**
     * Starts at 0, so the first request asks from the beginning.
     */
    public long offset;

    public final Observable<List<CommentModel>> loadMorePostComment(long postId, long topCommentId, long topReplyId, Set<Long> set) {
        GetPostCommentListRequest getPostCommentListRequest = new GetPostCommentListRequest();
        getPostCommentListRequest.postId = postId;
        // Read when the request is built, so it reflects only responses already mapped at that
        // point.
        getPostCommentListRequest.offset = this.offset;
        getPostCommentListRequest.topCommentId = topCommentId;
        getPostCommentListRequest.topReplyId = topReplyId;
        // The mapper receives this loader and the caller's set, so it can update offset and
        // hasMore and record shown ids.
        Observable observable = AppUtils.getCommentService().getPostCommentList(getPostCommentListRequest).map(new PostCommentListMapper<>(set, this));
        return observable;
    }

    // The post detail page's name for loadMorePostComment.
    public final Observable<List<CommentModel>> getComments(long postId, long topCommentId, long topReplyId, Set<Long> set) {
        return loadMorePostComment(postId, topCommentId, topReplyId, set);
    }

    // The post detail view model's name for loadMorePostComment.
    public final Observable<List<CommentModel>> loadMorePostComment2(long postId, long topCommentId, long topReplyId, Set<Long> set) {
        return loadMorePostComment(postId, topCommentId, topReplyId, set);
    }
}
