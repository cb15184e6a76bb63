/*
 * Turns a successful add-reply response into a PostCommentServiceInfo, copying the returned reply
 * field by field. It stamps each result with the comment id given at construction. It serves as an
 * RxJava map step and logs the built object before returning it.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model2.CommentMapper;
import post.model.PostCommentServiceInfo;

import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;
import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.NovelReply;

import io.reactivex.functions.Function;

public final class AddCommentReplyMapper implements Function<AddCommentReplyResponse, PostCommentServiceInfo> {
    /**
     * The comment the new reply belongs to; it comes from the constructor rather than from the
     * reply.
     */
    public final long commentId;

    public AddCommentReplyMapper(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public final PostCommentServiceInfo apply(AddCommentReplyResponse addCommentReplyResponse) throws Exception {
        // Runs before replyData.reply is read, so the response check comes ahead of every field
        // access below.
        ScreenUtils.assertRspDataOk(addCommentReplyResponse, false, "replyData");
        NovelReply novelReply = addCommentReplyResponse.replyData.reply;
        PostCommentServiceInfo convert = new PostCommentServiceInfo();
        convert.commentId = this.commentId;
        convert.replyId = novelReply.replyId;
        convert.parentCommentId = novelReply.replyToCommentId;
        convert.parentReplyId = novelReply.replyToReplyId;
        convert.itemId = novelReply.itemId;
        convert.bookId = novelReply.bookId;
        convert.text = novelReply.text;
        convert.createTimestamp = novelReply.createTimestamp;
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        // userInfo is converted in every case, while replyToUserInfo is converted only when
        // present; otherwise the result's replyToUserInfo keeps its default.
        convert.userInfo = commentMapper.toUserModel(novelReply.userInfo);
        CommentUserInfo replyToUserInfo = novelReply.replyToUserInfo;
        if (replyToUserInfo != null) {
            convert.replyToUserInfo = commentMapper.toUserModel(replyToUserInfo);
        }
        convert.status = CommentStatus.findByValue(novelReply.status);
        // The cast narrows the reply's digg count to int, so a count above Integer.MAX_VALUE would
        // wrap.
        convert.diggCount = (int) novelReply.diggCount;
        convert.userDigg = novelReply.userDigg;
        convert.replyCnt = novelReply.replyCnt;
        LogUtils2.infoLogAlt("PostDetailRepository", "add comment reply success, " + convert);
        return convert;
    }
}
