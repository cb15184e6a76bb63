/*
 * Turns the response of a comment update into a BookCommentModel and logs it. It uses
 * CommentMapper.toCommentModel, the same conversion used for added book comments.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.NovelComment;
import com.fenrivel.novel.rpc.model.UpdateNovelCommentResponse;

import io.reactivex.functions.Function;

public final class UpdateBookCommentMapper<T, R> implements Function {
    public static final UpdateBookCommentMapper INSTANCE = new UpdateBookCommentMapper();

    @Override
    public Object apply(Object obj) throws Exception {
        UpdateNovelCommentResponse updateNovelCommentResponse = (UpdateNovelCommentResponse) obj;
        // Checked before data.comment is read. A throw here leaves apply, and the RxJava map
        // delivers it as an error rather than a model.
        ScreenUtils.assertRspDataOk(updateNovelCommentResponse, false, "data");
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        NovelComment novelComment = updateNovelCommentResponse.data.comment;
        BookCommentModel commentModel = commentMapper.toCommentModel(novelComment);
        LogUtils2.i("BookCommentRepository", "updateBookComment success bookCommentModel: " + commentModel);
        return commentModel;
    }
}
