/*
 * Turns the response of an add-comment request into a BookCommentModel for an RxJava map and logs
 * the result. The response goes through ScreenUtils.assertRspDataOk before data.comment is read.
 * Anything that call throws leaves apply and reaches subscribers as an error.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import io.reactivex.functions.Function;

import app.image.ScreenUtils;

public final class AddBookCommentMapper<T, R> implements Function {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final AddBookCommentMapper INSTANCE = new AddBookCommentMapper();

    @Override
    public Object apply(Object obj) throws Exception {
        AddNovelCommentResponse addNovelCommentResponse = (AddNovelCommentResponse) obj;
        ScreenUtils.assertRspDataOk(addNovelCommentResponse, false, "data");
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        NovelComment novelComment = addNovelCommentResponse.data.comment;
        BookCommentModel commentModel = commentMapper.toCommentModel(novelComment);
        LogUtils2.i("BookCommentRepository", "addBookComment success bookCommentModel: " + commentModel);
        return commentModel;
    }
}
