/*
 * Reduces a chapter comment list response to its total comment count, boxed as a Long, and logs
 * the count. It keeps no state, so the single shared instance can be reused in any stream.
 */
package app.comment.repository;

import app.image.LogUtils2;

import com.fenrivel.novel.rpc.model.GetItemCommentListResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CommentCountMapper<T, R> implements Function {
    public static final CommentCountMapper INSTANCE = new CommentCountMapper();
    /** INSTANCE under the name the comment helper reads it by. */
    public static final CommentCountMapper instance = INSTANCE;

    @Override
    public Object apply(Object obj) {
        // The response and its data field are read directly, so the count comes straight from
        // data.commentCnt.
        GetItemCommentListResponse getItemCommentListResponse = (GetItemCommentListResponse) obj;
        Intrinsics.checkNotNullParameter(getItemCommentListResponse, "it");
        LogUtils2.infoLogAlt("ChapterCommentRepository", "getChapterCommentCount count: " + getItemCommentListResponse.data.commentCnt);
        return Long.valueOf(getItemCommentListResponse.data.commentCnt);
    }
}
