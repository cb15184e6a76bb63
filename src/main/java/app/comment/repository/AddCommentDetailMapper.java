package app.comment.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model.CommentDetailReplyModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelReply;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AddCommentDetailMapper<T, R> implements Function {
    /**
     * Id of the comment being replied to; it becomes the model's commentId, while the reply's own
     * target ids go into replyToCommentId and replyToReplyId.
     */
    public final long commentId;

    /**
     * Repository whose seenCommentIds set this mapper adds to each time it maps a response, so
     * this mapper and that repository share that state.
     */
    public final CommentDetailRepository repository;

    public AddCommentDetailMapper(long commentId, CommentDetailRepository repository) {
        this.commentId = commentId;
        this.repository = repository;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        AddCommentReplyResponse addCommentReplyResponse = (AddCommentReplyResponse) obj;
        Intrinsics.checkNotNullParameter(addCommentReplyResponse, "it");
        // Validates the response's "replyData" field before replyData.reply is read on the next
        // line.
        ScreenUtils.validateResponse(addCommentReplyResponse, false, "replyData");
        NovelReply novelReply = addCommentReplyResponse.replyData.reply;
        Intrinsics.checkNotNullExpressionValue(novelReply, "it.replyData.reply");
        long commentId = this.commentId;
        Intrinsics.checkNotNullParameter(novelReply, "reply");
        CommentDetailReplyModel commentDetailReplyModel = new CommentDetailReplyModel();
        commentDetailReplyModel.commentId = commentId;
        commentDetailReplyModel.replyId = novelReply.replyId;
        commentDetailReplyModel.replyToCommentId = novelReply.replyToCommentId;
        commentDetailReplyModel.replyToReplyId = novelReply.replyToReplyId;
        commentDetailReplyModel.itemId = novelReply.itemId;
        commentDetailReplyModel.bookId = novelReply.bookId;
        commentDetailReplyModel.text = novelReply.text;
        commentDetailReplyModel.createTimestamp = novelReply.createTimestamp;
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        commentDetailReplyModel.userInfo = commentMapper.toUserModel(novelReply.userInfo);
        commentDetailReplyModel.status = CommentStatus.findByValue(novelReply.status);
        CommentUserInfo commentUserInfo = novelReply.replyToUserInfo;
        // The target user is mapped only when the server supplies one; otherwise replyToUserInfo
        // stays at the model's default.
        if (commentUserInfo != null) {
            Intrinsics.checkNotNullExpressionValue(commentUserInfo, "replyToUserInfo");
            commentDetailReplyModel.replyToUserInfo = commentMapper.toUserModel(commentUserInfo);
        }
        commentDetailReplyModel.diggCount = (int) novelReply.diggCount;
        commentDetailReplyModel.userDigg = novelReply.userDigg;
        commentDetailReplyModel.authorDigg = novelReply.isAuthorDigg;
        commentDetailReplyModel.replyCnt = novelReply.replyCnt;
        // Every reply created through this path is flagged with isMark = true; replies loaded from
        // lists are not set here.
        commentDetailReplyModel.isMark = true;
        // The id recorded is replyData.replyId from the response wrapper, not the copied
        // reply.replyId. It is added before the model reaches subscribers, so the repository
        // already knows the id when the UI receives the model.
        this.repository.seenCommentIds.add(Long.valueOf(addCommentReplyResponse.replyData.replyId));
        LogUtils2.infoLogAlt("CommentDetailRepository", "addComment: " + commentDetailReplyModel);
        return commentDetailReplyModel;
    }
}
