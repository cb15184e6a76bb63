/*
 * Maps one page of replies for a comment into a WrappedReplyCommentModel holding the reply models
 * and the paging fields. The comment id and the offset come from the constructor. The offset is
 * used only when the response has no reply list, so the caller's position is kept. The per-reply
 * mapping matches the chapter reply mapping used elsewhere.
 */
package app.comment.repository;

import app.social.comment.model.ChapterReplyModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.WrappedReplyCommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.CommentStatus;
import com.fenrivel.novel.rpc.model.CommentUserInfo;
import com.fenrivel.novel.rpc.model.GetItemReplyListResponse;
import com.fenrivel.novel.rpc.model.NovelReply;
import com.fenrivel.novel.rpc.model.NovelReplyList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * One mapper is built per request, because it captures the comment id and the offset that the
 * request used.
 */
public final class ReplyListMapper implements Function<Object, WrappedReplyCommentModel> {
    public final long commentId;

    /**
     * Offset of the page being requested; it is returned as nextOffset only if the server sends no
     * reply list.
     */
    public final long offset;

    public ReplyListMapper(long commentId, long offset) {
        this.commentId = commentId;
        this.offset = offset;
    }

    @Override
    public WrappedReplyCommentModel apply(Object obj) {
        GetItemReplyListResponse getItemReplyListResponse = (GetItemReplyListResponse) obj;
        Intrinsics.checkNotNullParameter(getItemReplyListResponse, "it");
        WrappedReplyCommentModel wrappedReplyCommentModel = new WrappedReplyCommentModel();
        ArrayList<CommentModel> arrayList = new ArrayList<>();
        wrappedReplyCommentModel.commentId = this.commentId;
        NovelReplyList novelReplyList = getItemReplyListResponse.replyList;
        // With no reply list, count is 0, hasMore is false and nextOffset stays at the requested
        // offset. For example, a request at offset 20 with an empty response returns nextOffset
        // 20, so paging does not reset to 0.
        wrappedReplyCommentModel.count = novelReplyList == null ? 0L : novelReplyList.count;
        wrappedReplyCommentModel.hasMore = novelReplyList == null ? false : novelReplyList.hasMore;
        wrappedReplyCommentModel.nextOffset = novelReplyList == null ? this.offset : novelReplyList.nextOffset;
        if (novelReplyList != null) {
            List<NovelReply> list = novelReplyList.replyList;
            if (list != null) {
                // Each element goes through the Kotlin null check, so a null element fails the
                // mapping.
                for (NovelReply novelReply : list) {
                    long commentId = this.commentId;
                    Intrinsics.checkNotNullExpressionValue(novelReply, "novelReply");
                    Intrinsics.checkNotNullParameter(novelReply, "reply");
                    ChapterReplyModel chapterReplyModel = new ChapterReplyModel();
                    // Every reply in the page gets the constructor's comment id, no matter what
                    // its own replyToCommentId says.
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
                    if (commentUserInfo != null) {
                        Intrinsics.checkNotNullExpressionValue(commentUserInfo, "replyToUserInfo");
                        chapterReplyModel.replyToUserInfo = commentMapper.toUserModel(commentUserInfo);
                    }
                    chapterReplyModel.status = CommentStatus.findByValue(novelReply.status);
                    chapterReplyModel.diggCount = (int) novelReply.diggCount;
                    chapterReplyModel.userDigg = novelReply.userDigg;
                    chapterReplyModel.authorDigg = novelReply.isAuthorDigg;
                    chapterReplyModel.replyCnt = novelReply.replyCnt;
                    arrayList.add(chapterReplyModel);
                }
            }
        }
        // The list is set even when it is empty, so consumers get an empty list rather than null.
        wrappedReplyCommentModel.replyList = arrayList;
        return wrappedReplyCommentModel;
    }
}
