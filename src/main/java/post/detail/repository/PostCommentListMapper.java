/*
 * Flattens a page of a post's comments into one ordered list of display models: the top comment,
 * its pinned top reply, its other replies and a load-more row, then each remaining comment with
 * its replies and its own load-more row. It records the top comment's id in the shared excluded
 * set so that comment is not repeated. It then writes the page's hasMore and next offset back into
 * the PostCommentLoader that created it, for that loader's next request.
 */
package post.detail.repository;

import app.social.comment.model.CommentModel;
import app.social.comment.model.LoadMoreModel;
import app.social.comment.model2.CommentItemConverter;
import post.model.PostCommentRequest;

import com.fenrivel.novel.rpc.model.BookPostComment;
import com.fenrivel.novel.rpc.model.GetPostCommentListResponse;
import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PostCommentListMapper<T, R> implements Function<GetPostCommentListResponse, List<CommentModel>> {
    /**
     * Shared with the caller and changed here, so an id added on one page filters that comment on
     * later pages mapped with the same set. When it is null, nothing is filtered.
     */
    public final Set<Long> excludedIds;
    public final PostCommentLoader loader;

    public PostCommentListMapper(Set<Long> set, PostCommentLoader postCommentLoader) {
        this.excludedIds = set;
        this.loader = postCommentLoader;
    }

    @Override
    public final List<CommentModel> apply(GetPostCommentListResponse getPostCommentListResponse) {
        ArrayList result = new ArrayList();
        CommentItemConverter commentItemConverter = CommentItemConverter.INSTANCE;
        // data is read without a null check, so every response is expected to carry it.
        BookPostComment bookPostComment = getPostCommentListResponse.data;
        List<NovelComment> comments = bookPostComment.comments;
        NovelComment topComment = bookPostComment.topComment;
        NovelReply topReply = bookPostComment.topReply;
        Set<Long> set = this.excludedIds;
        ArrayList items = new ArrayList();
        if (topComment != null) {
            // Stays 0 when the reply list has no inner list of replies.
            long replyCount = 0;
            PostCommentRequest commentItem = commentItemConverter.toCommentItem(topComment, true);
            // The top comment starts marked; the mark moves to the top reply below when one
            // exists, so exactly one of the two ends up marked.
            commentItem.isMark = true;
            items.add(commentItem);
            if (set != null) {
                set.add(Long.valueOf(topComment.commentId));
            }
            if (topReply != null) {
                commentItem.isMark = false;
                // The top reply's id goes into replyIds before that same list is handed to
                // toReplyItems below; ordinary comments pass null in that position.
                commentItem.replyIds.add(Long.valueOf(topReply.replyId));
                CommentModel replyItem = commentItemConverter.toReplyItem(topReply, topComment.commentId);
                replyItem.isMark = true;
                items.add(replyItem);
            }
            items.addAll(commentItemConverter.toReplyItems(topComment, commentItem.replyIds));
            // Adds a load-more row only when the server reports more replies. For example, 3
            // replies delivered with count 10 and hasMore true give a row with cursor 10, total 3,
            // loading true and offset nextOffset.
            if (topComment.replyList != null && topComment.replyList.hasMore) {
                LoadMoreModel loadMoreModel = new LoadMoreModel();
                loadMoreModel.commentId = topComment.commentId;
                NovelReplyList novelReplyList = topComment.replyList;
                if (novelReplyList != null) {
                    loadMoreModel.loading = novelReplyList.hasMore;
                    loadMoreModel.offset = novelReplyList.nextOffset;
                    // cursor takes the server's count, while total takes the number of replies
                    // actually delivered in this response.
                    loadMoreModel.cursor = novelReplyList.count;
                    List<NovelReply> replies = novelReplyList.replyList;
                    if (replies != null) {
                        replyCount = (long) replies.size();
                    }
                    loadMoreModel.total = replyCount;
                }
                items.add(loadMoreModel);
            }
        }
        if (comments != null) {
            for (NovelComment comment : comments) {
                // skip comments already shown (e.g. the top comment) and null entries
                if (set == null || !set.contains(comment != null ? Long.valueOf(comment.commentId) : null)) {
                    if (comment != null) {
                        CommentItemConverter converter = CommentItemConverter.INSTANCE;
                        items.add(converter.toCommentItem(comment, false));
                        items.addAll(converter.toReplyItems(comment, null));
                        if (comment.replyList != null && comment.replyList.hasMore) {
                            LoadMoreModel commentLoadMoreModel = new LoadMoreModel();
                            commentLoadMoreModel.commentId = comment.commentId;
                            NovelReplyList commentReplyList = comment.replyList;
                            if (commentReplyList != null) {
                                commentLoadMoreModel.loading = commentReplyList.hasMore;
                                commentLoadMoreModel.offset = commentReplyList.nextOffset;
                                commentLoadMoreModel.cursor = commentReplyList.count;
                                List<NovelReply> commentReplies = commentReplyList.replyList;
                                // Same row as for the top comment, with the empty-list case folded
                                // into the ternary.
                                commentLoadMoreModel.total = commentReplies != null ? (long) commentReplies.size() : 0;
                            }
                            items.add(commentLoadMoreModel);
                        }
                    }
                }
            }
        }
        result.addAll(items);
        BookPostComment responseData = getPostCommentListResponse.data;
        NovelComment responseTopComment = responseData.topComment;
        PostCommentLoader postCommentLoader = this.loader;
        // Done after the list is built: the loader's next request starts from this response's
        // offset, and hasMore changes only here.
        postCommentLoader.hasMore = responseData.hasMore;
        postCommentLoader.offset = responseData.nextOffset;
        return result;
    }
}
