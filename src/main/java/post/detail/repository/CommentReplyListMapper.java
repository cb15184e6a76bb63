/*
 * Builds one page of replies for a comment from a reply-list response, wrapped with the page's
 * count, more-flag and next offset. Each reply is converted the same way AddCommentReplyMapper
 * converts a single new reply. The comment id from the constructor is stamped on the wrapper and
 * on every reply. When the reply list is missing, the result is an empty page, not null.
 */
package post.detail.repository;

import app.social.comment.model.CommentModel;
import app.social.comment.model.WrappedReplyCommentModel;
import app.social.comment.model2.CommentMapper;
import post.model.PostCommentServiceInfo;

import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.GetPostReplyListResponse;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class CommentReplyListMapper implements Function<GetPostReplyListResponse, WrappedReplyCommentModel> {
    public final long $commentId;
    /**
     * The offset the request used. It is returned as nextOffset when the response has no reply
     * list, so the caller's position does not move.
     */
    public final long $offset;

    public CommentReplyListMapper(long commentId, long offset) {
        this.$commentId = commentId;
        this.$offset = offset;
    }

    @Override
    public final WrappedReplyCommentModel apply(GetPostReplyListResponse getPostReplyListResponse) {
        List<NovelReply> list;
        WrappedReplyCommentModel wrappedReplyCommentModel = new WrappedReplyCommentModel();
        ArrayList<CommentModel> arrayList = new ArrayList<>();
        wrappedReplyCommentModel.commentId = this.$commentId;
        NovelReplyList novelReplyList = getPostReplyListResponse.replyList;
        // Without a reply list, count becomes 0 and hasMore false, which tells the caller there is
        // nothing further to page.
        wrappedReplyCommentModel.count = novelReplyList != null ? novelReplyList.count : 0;
        wrappedReplyCommentModel.hasMore = novelReplyList != null ? novelReplyList.hasMore : false;
        wrappedReplyCommentModel.nextOffset = novelReplyList != null ? novelReplyList.nextOffset : this.$offset;
        // Skips the loop when either the list object or its inner list is null; the assignment
        // inside the condition binds list for the loop.
        if (!(novelReplyList == null || (list = novelReplyList.replyList) == null)) {
            for (NovelReply novelReply : list) {
                PostCommentServiceInfo convert = new PostCommentServiceInfo();
                convert.commentId = this.$commentId;
                convert.replyId = novelReply.replyId;
                convert.parentCommentId = novelReply.replyToCommentId;
                convert.parentReplyId = novelReply.replyToReplyId;
                convert.itemId = novelReply.itemId;
                convert.bookId = novelReply.bookId;
                convert.text = novelReply.text;
                convert.createTimestamp = novelReply.createTimestamp;
                CommentMapper commentMapper = CommentMapper.INSTANCE;
                convert.userInfo = commentMapper.toUserModel(novelReply.userInfo);
                CommentUserInfo replyToUserInfo = novelReply.replyToUserInfo;
                if (replyToUserInfo != null) {
                    convert.replyToUserInfo = commentMapper.toUserModel(replyToUserInfo);
                }
                convert.status = CommentStatus.findByValue(novelReply.status);
                // Narrowed to int by cast, as in AddCommentReplyMapper.
                convert.diggCount = (int) novelReply.diggCount;
                convert.userDigg = novelReply.userDigg;
                convert.replyCnt = novelReply.replyCnt;
                arrayList.add(convert);
            }
        }
        // Always a non-null list, left empty when the response held no replies.
        wrappedReplyCommentModel.replyList = arrayList;
        return wrappedReplyCommentModel;
    }
}
