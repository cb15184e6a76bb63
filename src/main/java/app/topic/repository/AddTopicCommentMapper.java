/*
 * Maps the response to an add-comment request into the single CommentModel for the new comment and
 * logs it. One shared instance serves every subscription.
 */
package app.topic.repository;

import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.social.comment.model.CommentModel;
import app.social.comment.model2.CommentItemMapper;

import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;
import com.fenrivel.novel.rpc.model.NovelComment;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class AddTopicCommentMapper<T, R> implements Function<Object, CommentModel> {
    public static final AddTopicCommentMapper<Object, CommentModel> INSTANCE = new AddTopicCommentMapper<>();

    @Override
    public final CommentModel apply(Object obj) throws Exception {
        AddNovelCommentResponse addNovelCommentResponse = (AddNovelCommentResponse) obj;
        Intrinsics.checkNotNullParameter(addNovelCommentResponse, "it");
        // Checked before data.comment is read. If it throws, the stream errors and nothing is
        // logged.
        ScreenUtils.assertRspDataOk(addNovelCommentResponse, false, "data");
        NovelComment novelComment = addNovelCommentResponse.data.comment;
        Intrinsics.checkNotNullExpressionValue(novelComment, "it.data.comment");
        // Only element 0 of the converted items is kept. An empty result throws
        // IndexOutOfBoundsException. The casts require the result to be an ArrayList whose first
        // item is a CommentModel.
        CommentModel commentModel = (CommentModel) ((ArrayList) CommentItemMapper.toCommentItems(novelComment)).get(0);
        StringBuilder sb = new StringBuilder();
        sb.append("addTopicComment success, ");
        sb.append(commentModel);
        LogUtils2.infoLogAlt("TopicRepository", sb.toString());
        return commentModel;
    }
}
