/*
 * Reduces a book comment list response to a CommentInfo holding the book id, the total comment
 * count and the id of the user's own comment. The response must first pass
 * ScreenUtils.assertRspDataOk.
 */
package app.comment.repository;

import app.comment.CommentInfo;
import app.image.LogUtils2;
import app.image.ScreenUtils;

import com.fenrivel.novel.rpc.model.BookComment;
import com.fenrivel.novel.rpc.model.GetBookCommentListResponse;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Ref.LongRef;

public final class GetBookCommentInfoMapper<T, R> implements Function {
    /**
     * Read at apply time, so the book id is the ref's value when the response arrives, not when
     * the mapper was built.
     */
    public final LongRef bookIdRef;

    public GetBookCommentInfoMapper(LongRef bookIdRef) {
        this.bookIdRef = bookIdRef;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        GetBookCommentListResponse getBookCommentListResponse = (GetBookCommentListResponse) obj;
        ScreenUtils.assertRspDataOk(getBookCommentListResponse, false, "data");
        CommentInfo commentInfo = new CommentInfo();
        commentInfo.bookId = this.bookIdRef.element;
        BookComment bookComment = getBookCommentListResponse.data;
        // Stays 0 when data or data.userComment is null. A user without a comment therefore gets
        // commentId 0, just as null data gets count 0.
        long userCommentId = 0;
        commentInfo.count = bookComment != null ? bookComment.commentCnt : 0;
        if (!(bookComment == null || bookComment.userComment == null)) {
            userCommentId = bookComment.userComment.commentId;
        }
        commentInfo.commentId = userCommentId;
        LogUtils2.i("BookCommentRepository", "getCommentInfoData ResponseSuccess, " + commentInfo);
        return commentInfo;
    }
}
