/*
 * Turns the server's response to a newly added chapter-comment reply into a ChapterReplyModel for
 * the chapter comment list. It is an RxJava map step: it takes the response, pulls out the single
 * reply and copies its fields into the model. The parent comment id comes from the constructor,
 * not from the response. Each mapped model is logged under the ChapterCommentRepository tag before
 * it is returned.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model.ChapterReplyModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelReply;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class AddChapterCommentMapper2 implements Function<Object, ChapterReplyModel> {
    /**
     * Id of the top-level comment that the new reply belongs to; it is copied into every model
     * this mapper produces.
     */
    public final long commentId;

    public AddChapterCommentMapper2(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public ChapterReplyModel apply(Object obj) throws Exception {
        AddCommentReplyResponse addCommentReplyResponse = (AddCommentReplyResponse) obj;
        Intrinsics.checkNotNullParameter(addCommentReplyResponse, "it");
        // Runs the shared response validation on the "replyData" field before replyData.reply is
        // read below.
        ScreenUtils.validateResponse(addCommentReplyResponse, false, "replyData");
        NovelReply novelReply = addCommentReplyResponse.replyData.reply;
        Intrinsics.checkNotNullExpressionValue(novelReply, "it.replyData.reply");
        // The model's commentId is this captured id. The reply's own replyToCommentId and
        // replyToReplyId go into parentCommentId and parentReplyId instead.
        long commentId = this.commentId;
        Intrinsics.checkNotNullParameter(novelReply, "reply");
        ChapterReplyModel chapterReplyModel = new ChapterReplyModel();
        chapterReplyModel.commentId = commentId;
        chapterReplyModel.replyId = novelReply.replyId;
        chapterReplyModel.parentCommentId = novelReply.replyToCommentId;
        chapterReplyModel.parentReplyId = novelReply.replyToReplyId;
        chapterReplyModel.itemId = novelReply.itemId;
        chapterReplyModel.bookId = novelReply.bookId;
        chapterReplyModel.text = novelReply.text;
        chapterReplyModel.createTimestamp = novelReply.createTimestamp;
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        chapterReplyModel.userInfo = commentMapper.toUserModel(novelReply.userInfo);
        CommentUserInfo commentUserInfo = novelReply.replyToUserInfo;
        // The target user is mapped only when the reply answers a specific user, so
        // replyToUserInfo keeps its default in the model when the response has none.
        if (commentUserInfo != null) {
            Intrinsics.checkNotNullExpressionValue(commentUserInfo, "replyToUserInfo");
            chapterReplyModel.replyToUserInfo = commentMapper.toUserModel(commentUserInfo);
        }
        chapterReplyModel.status = CommentStatus.findByValue(novelReply.status);
        // The server count is a long, and this narrowing cast keeps it as an int. Values within
        // int range pass through unchanged.
        chapterReplyModel.diggCount = (int) novelReply.diggCount;
        chapterReplyModel.userDigg = novelReply.userDigg;
        chapterReplyModel.authorDigg = novelReply.isAuthorDigg;
        chapterReplyModel.replyCnt = novelReply.replyCnt;
        LogUtils2.infoLogAlt("ChapterCommentRepository", "addChapterComment: " + chapterReplyModel);
        return chapterReplyModel;
    }
}
