/*
 * Turns the server's answer to an add-reply request into a TopicReplyModel, as an RxJava map step
 * that remembers which comment was replied to. The reply's fields are copied one by one, and both
 * user records go through CommentMapper. The finished model is logged and then returned.
 */
package app.topic.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.authorspeak.model.TopicReplyModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelReply;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AddCommentReplyMapper implements Function<Object, TopicReplyModel> {
    /**
     * Id of the top-level comment. It goes into the model's commentId, separately from the reply's
     * own replyToCommentId and replyToReplyId.
     */
    public final long commentId;

    public AddCommentReplyMapper(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public final TopicReplyModel apply(Object obj) throws Exception {
        // Unchecked cast: any other response type throws ClassCastException and fails the stream.
        AddCommentReplyResponse addCommentReplyResponse = (AddCommentReplyResponse) obj;
        Intrinsics.checkNotNullParameter(addCommentReplyResponse, "it");
        // Runs before replyData is read. If it throws, the map step errors and no model is built.
        ScreenUtils.assertRspDataOk(addCommentReplyResponse, false, "replyData");
        NovelReply novelReply = addCommentReplyResponse.replyData.reply;
        Intrinsics.checkNotNullExpressionValue(novelReply, "it.replyData.reply");
        long parentCommentId = this.commentId;
        Intrinsics.checkNotNullParameter(novelReply, "reply");
        TopicReplyModel topicReplyModel = new TopicReplyModel();
        topicReplyModel.commentId = parentCommentId;
        topicReplyModel.replyId = novelReply.replyId;
        topicReplyModel.parentCommentId = novelReply.replyToCommentId;
        topicReplyModel.parentReplyId = novelReply.replyToReplyId;
        topicReplyModel.itemId = novelReply.itemId;
        topicReplyModel.bookId = novelReply.bookId;
        topicReplyModel.text = novelReply.text;
        topicReplyModel.createTimestamp = novelReply.createTimestamp;
        topicReplyModel.userInfo = CommentMapper.INSTANCE.toUserModel(novelReply.userInfo);
        CommentUserInfo commentUserInfo = novelReply.replyToUserInfo;
        // replyToUserInfo is optional. When it is null, the model's replyToUserInfo keeps its
        // default.
        if (commentUserInfo != null) {
            Intrinsics.checkNotNullExpressionValue(commentUserInfo, "replyToUserInfo");
            topicReplyModel.replyToUserInfo = CommentMapper.INSTANCE.toUserModel(commentUserInfo);
        }
        topicReplyModel.status = CommentStatus.findByValue(novelReply.status);
        // Narrowing cast: a like count outside int range would wrap.
        topicReplyModel.diggCount = (int) novelReply.diggCount;
        topicReplyModel.userDigg = novelReply.userDigg;
        topicReplyModel.replyCnt = novelReply.replyCnt;
        LogUtils2.infoLogAlt("TopicRepository", "add topic comment reply success, " + topicReplyModel);
        return topicReplyModel;
    }
}
