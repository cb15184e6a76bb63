package app.comment.repository;

import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.WrappedChapterCommentModel;
import app.social.authorspeak.model.WrappedTopicModel;

import java.util.Collection;
import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each insert goes to index 0, so the final order is author comment, then topics, then chapter
 * comments.
 */
public final class CommentListMerger implements BiFunction<WrappedChapterCommentModel, Object, WrappedChapterCommentModel> {
    public final AuthorInteractCommentModel authorComment;

    public CommentListMerger(AuthorInteractCommentModel authorComment) {
        this.authorComment = authorComment;
    }

    @Override
    public WrappedChapterCommentModel apply(WrappedChapterCommentModel obj, Object obj2) {
        WrappedChapterCommentModel wrappedChapterCommentModel = (WrappedChapterCommentModel) obj;
        WrappedTopicModel wrappedTopicModel = (WrappedTopicModel) obj2;
        Intrinsics.checkNotNullParameter(wrappedChapterCommentModel, "t1");
        Intrinsics.checkNotNullParameter(wrappedTopicModel, "t2");
        Collection list = wrappedTopicModel.topicList;
        if (!(list == null || list.isEmpty())) {
            List<CommentModel> list2 = wrappedChapterCommentModel.chapterCommentList;
            if (list2 != null) {
                list2.addAll(0, list);
            }
        }
        // Adds one for the author comment only, and does so even when commentList is null. Topics
        // are not counted.
        wrappedChapterCommentModel.commentCount++;
        List<CommentModel> list3 = wrappedChapterCommentModel.chapterCommentList;
        if (list3 != null) {
            list3.add(0, this.authorComment);
        }
        return wrappedChapterCommentModel;
    }
}
