/*
 * Turns the response of an add-comment request into a ChapterCommentModel and logs it. It uses
 * CommentMapper.toCommentDetailModel rather than the book-level toCommentModel.
 */
package app.comment.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model.ChapterCommentModel;
import app.social.comment.model2.CommentMapper;

import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import io.reactivex.functions.Function;

public final class AddChapterCommentMapper<T, R> implements Function<Object, ChapterCommentModel> {
    public static final AddChapterCommentMapper<Object, ChapterCommentModel> INSTANCE = new AddChapterCommentMapper<>();

    @Override
    public ChapterCommentModel apply(Object obj) throws Exception {
        AddNovelCommentResponse addNovelCommentResponse = (AddNovelCommentResponse) obj;
        // Runs before data.comment is read. Any throw here ends apply, and the RxJava map passes
        // it on as an error instead of a mapped value.
        ScreenUtils.assertRspDataOk(addNovelCommentResponse, false, "data");
        CommentMapper commentMapper = CommentMapper.INSTANCE;
        NovelComment novelComment = addNovelCommentResponse.data.comment;
        ChapterCommentModel commentDetailModel = commentMapper.toCommentDetailModel(novelComment);
        LogUtils2.i("ChapterCommentRepository", "addChapterComment: " + commentDetailModel);
        return commentDetailModel;
    }
}
