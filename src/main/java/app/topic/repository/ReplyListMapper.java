/*
 * Converts a reply-list response into a WrappedTopicReplyModel for one comment. Paging state comes
 * from the response, and one TopicReplyModel is built per reply, each tagged with this mapper's
 * parent comment id. When the response has no reply list, hasMore is false, nextOffset falls back
 * to the offset given at construction and the list is empty.
 */
package app.topic.repository;

import app.social.authorspeak.model.TopicReplyModel;
import app.social.authorspeak.model.WrappedTopicReplyModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.GetTopicReplyListResponse;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyListMapper implements Function {
    public final long commentId;
    /**
     * Offset reported as nextOffset when the response carries no reply list.
     */
    public final long fallbackOffset;

    public ReplyListMapper(long commentId, long fallbackOffset) {
        this.commentId = commentId;
        this.fallbackOffset = fallbackOffset;
    }

    @Override
    public final Object apply(Object obj) {
        GetTopicReplyListResponse getTopicReplyListResponse = (GetTopicReplyListResponse) obj;
        Intrinsics.checkNotNullParameter(getTopicReplyListResponse, "it");
        WrappedTopicReplyModel wrappedTopicReplyModel = new WrappedTopicReplyModel();
        ArrayList replyItems = new ArrayList();
        // Sets the wrapper's comment id and keeps the same value to stamp on every reply built
        // below.
        long parentCommentId = wrappedTopicReplyModel.commentId = this.commentId;
        NovelReplyList novelReplyList = getTopicReplyListResponse.replyList;
        // A missing reply list means no further pages.
        wrappedTopicReplyModel.hasMore = novelReplyList != null ? novelReplyList.hasMore : false;
        wrappedTopicReplyModel.nextOffset = novelReplyList != null ? novelReplyList.nextOffset : this.fallbackOffset;
        if (novelReplyList != null) {
            Iterable replies = novelReplyList.replyList;
            // A null inner list is skipped, so replyList ends up empty but never null.
            if (replies != null) {
                for (NovelReply novelReply : (Iterable<NovelReply>) replies) {
                    Intrinsics.checkNotNullExpressionValue(novelReply, "novelReply");
                    Intrinsics.checkNotNullParameter(novelReply, "reply");
                    TopicReplyModel topicReplyModel = new TopicReplyModel();
                    // commentId is the thread's parent from this mapper; parentCommentId and
                    // parentReplyId are what the reply itself answers.
                    topicReplyModel.commentId = parentCommentId;
                    topicReplyModel.replyId = novelReply.replyId;
                    topicReplyModel.parentCommentId = novelReply.replyToCommentId;
                    topicReplyModel.parentReplyId = novelReply.replyToReplyId;
                    topicReplyModel.itemId = novelReply.itemId;
                    topicReplyModel.bookId = novelReply.bookId;
                    topicReplyModel.text = novelReply.text;
                    topicReplyModel.createTimestamp = novelReply.createTimestamp;
                    CommentMapper commentMapper = CommentMapper.INSTANCE;
                    topicReplyModel.userInfo = commentMapper.toUserModel(novelReply.userInfo);
                    CommentUserInfo replyToUserInfo = novelReply.replyToUserInfo;
                    if (replyToUserInfo != null) {
                        Intrinsics.checkNotNullExpressionValue(replyToUserInfo, "replyToUserInfo");
                        topicReplyModel.replyToUserInfo = commentMapper.toUserModel(replyToUserInfo);
                    }
                    topicReplyModel.status = CommentStatus.findByValue(novelReply.status);
                    // Narrowing cast: a count outside int range would wrap.
                    topicReplyModel.diggCount = (int) novelReply.diggCount;
                    topicReplyModel.userDigg = novelReply.userDigg;
                    topicReplyModel.replyCnt = novelReply.replyCnt;
                    replyItems.add(topicReplyModel);
                }
            }
        }
        // Always a fresh list, in server order, empty when nothing was returned.
        wrappedTopicReplyModel.replyList = replyItems;
        return wrappedTopicReplyModel;
    }
}
