/*
 * Extracts only the user's own comment and the total count from a book comment list response and
 * wraps them in a WrappedBookCommentModel. The comment list itself is not read. The response goes
 * through ScreenUtils.assertRspDataOk before data is used.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.WrappedBookCommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.GetBookCommentListResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import io.reactivex.functions.Function;

public final class GetMyBookCommentMapper<T, R> implements Function {
    public static final GetMyBookCommentMapper INSTANCE = new GetMyBookCommentMapper();

    @Override
    public Object apply(Object obj) throws Exception {
        GetBookCommentListResponse getBookCommentListResponse = (GetBookCommentListResponse) obj;
        ScreenUtils.assertRspDataOk(getBookCommentListResponse, false, "data");
        WrappedBookCommentModel wrappedBookCommentModel = new WrappedBookCommentModel();
        // Defaults to an empty model so bookCommentModel is never null. It is replaced only when
        // data.userComment exists, the same rule BookCommentListLoader applies.
        BookCommentModel bookCommentModel = new BookCommentModel();
        NovelComment novelComment = getBookCommentListResponse.data.userComment;
        if (novelComment != null) {
            CommentMapper commentMapper = CommentMapper.INSTANCE;
            bookCommentModel = commentMapper.toCommentModel(novelComment);
        }
        wrappedBookCommentModel.bookCommentModel = bookCommentModel;
        // Read from data directly, so the count is filled in even when the user has no comment.
        wrappedBookCommentModel.commentCount = getBookCommentListResponse.data.commentCnt;
        LogUtils2.i("BookCommentRepository", "getMyBookCommentResponseSuccess BookCommentModel: " + bookCommentModel + ", commentCount:" + getBookCommentListResponse.data.commentCnt);
        return wrappedBookCommentModel;
    }
}
