/*
 * Turns an add-comment response into a PostCommentRequest with CommentItemConverter, after
 * checking the response's data field, and logs the result. One shared, stateless INSTANCE serves
 * as the RxJava map function.
 */
package post.detail.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model2.CommentItemConverter;
import post.model.PostCommentRequest;

import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import io.reactivex.functions.Function;

public final class AddNovelCommentMapper<T, R> implements Function<AddNovelCommentResponse, PostCommentRequest> {
    public static final AddNovelCommentMapper<Object, Object> INSTANCE = new AddNovelCommentMapper<>();

    @Override
    public final PostCommentRequest apply(AddNovelCommentResponse addNovelCommentResponse) throws Exception {
        ScreenUtils.assertRspDataOk(addNovelCommentResponse, false, "data");
        CommentItemConverter commentItemConverter = CommentItemConverter.INSTANCE;
        NovelComment novelComment = addNovelCommentResponse.data.comment;
        // Passes false here, whereas PostCommentListMapper passes true only when it converts the
        // top comment.
        PostCommentRequest commentItem = commentItemConverter.toCommentItem(novelComment, false);
        LogUtils2.infoLogAlt("PostDetailRepository", "add comment success, " + commentItem);
        return commentItem;
    }
}
